/*
 * Drives the run list screen: it exposes connection and loading state as LiveData and turns job
 * state changes into one-shot alerts. Construction starts collecting connection state in
 * viewModelScope. A connected emission while idle calls refresh, which sets loading and asks the
 * jobs provider for server data. The caller must run collectJobs so that results clear loading and
 * raise alerts.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.JobsState
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.TabsSubject
import com.dalmerio.mc.client.android.util.events.RunsListEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.getToolbarBackgroundColor
import com.dalmerio.mc.client.android.util.handleScheduleNew
import com.dalmerio.mc.client.android.util.handleScheduleUpdated
import com.dalmerio.mc.client.android.util.logDebug
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class RunListScreenViewModel(
    private val jobsProvider: JobsProvider,
    settings: AppSettings,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val tabsSubject: TabsSubject,
    private val connectionRepository: NetworkConnectionRepository
) :
    ViewModel() {
    /**
     * Null until the first connection state arrives, then holds the latest value.
     */
    private val _connected: MutableLiveData<Boolean> = MutableLiveData()
    val connected: LiveData<Boolean> = _connected
    /**
     * Null until refresh runs or a job state arrives; the reconnect check treats null as not idle,
     * so no automatic reload happens before collectJobs has emitted once.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading
    val scheduleChangeEvent = SingleLiveEvent<AlertType>()

    init {
        observeConnectionState()
    }

    /**
     * A removal listing routes, e.g. two deleted routes, yields ROUTE_DELETED; an empty route list
     * yields SCHEDULE_CHANGED.
     */
    private fun handleJobState(jobsState: JobsState.Removed) {
        scheduleChangeEvent.value =
            if (jobsState.routes.isNotEmpty()) AlertType.ROUTE_DELETED else AlertType.SCHEDULE_CHANGED
    }

    private fun observeConnectionState() {
        viewModelScope.launch {
            connectionRepository.connectionState
                .collect {
                    _connected.value = it
                    logConnectionStatus(it)
                    // Reload once the connection is back and no load is running
                    if (it && loading.value == false) refresh()
                }
        }
    }

    /**
     * Suspends for as long as the state flow keeps emitting, so the caller must launch it, and on
     * the main thread, because it writes LiveData with setValue.
     */
    suspend fun collectJobs() {
        jobsProvider.stateFlow.collect {
            // Every state, NoChange included, ends the loading phase, which makes a later
            // reconnect refresh possible again.
            _loading.value = false
            logDebug(it.toString(), "JobChannel RunList")

            if (it !is JobsState.NoChange) {
                when (it) {
                    is JobsState.Removed -> handleJobState(it)
                    is JobsState.Updated -> handleScheduleUpdated(
                        scheduleChangeEvent
                    )

                    is JobsState.NewRun -> handleScheduleNew(
                        scheduleChangeEvent
                    )
                    else -> Unit
                }
            }
        }
    }

    fun getConnectionIcon(isConnected: Boolean) = getToolbarBackgroundColor(isConnected)

    fun retry() {
        refresh()
    }

    fun refresh() {
        // Setting loading first means a reconnect before the result arrives does not start a
        // second load.
        _loading.value= true
        jobsProvider.loadFromServer()
    }

    fun logConnectionStatus(connection: Boolean) {
        firebaseAnalyticsLog.setUserProperty(
            SessionParam.ConnectionStatus.name,
            connection.toString()
        )
    }

    fun logMenuClick() {
        firebaseAnalyticsLog.logEvent(RunsListEvent.ClickMenuControl.name)
    }

    fun logOpenRunsScreen() {
        firebaseAnalyticsLog.logEvent(RunsListEvent.OpenRunsScreen.name)
    }

    /**
     * The current and history list view models subscribe to these events and log their route
     * counts.
     */
    fun onCurrentRunTabClick() {
        tabsSubject.events().onNext(RunsListEvent.ClickCurrentRunTab)
    }

    fun onHistoryRunTabClick() {
        tabsSubject.events().onNext(RunsListEvent.ClickHistoryRunTab)
    }
}
