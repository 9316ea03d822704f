/*
 * Pulls the job list from the server, merges it into the local database and turns the outcome into
 * a JobsState for the UI. loadFromServer fetches on the RxJava io scheduler, then hands the routes
 * to a coroutine on the default dispatcher. There saveRoutes converts them to records and passes
 * them to the job saver. handleRouteResponse classifies the saver's RouteResponse, and updateState
 * announces the result in two ways. Changes play a sound and push a title to stateSubject, and
 * every state, NoChange included, is sent into stateChannel for stateFlow collectors.
 */
package com.dalmerio.mc.client.android.factories

import android.annotation.SuppressLint
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.connection.ConnectionManager
import com.dalmerio.mc.client.android.db.JobSaver
import com.dalmerio.mc.client.android.db.RouteResponse
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.http.model.Route
import com.dalmerio.mc.client.android.util.SoundEffect
import com.dalmerio.mc.client.android.util.SoundPlayer
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logInfo
import com.dalmerio.mc.client.android.util.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class JobsProvider(private val httpClient: HttpClient,
                   private val jobSaver: JobSaver,
                   private val localizationUtils: LocalizationUtils,
                   private val settings: AppSettings,
                   private val notificationPlayer: SoundPlayer,
                   private val connectionManager: ConnectionManager,
                   private val dispatchers: CoroutineDispatchers) {

    /**
     * Emits only for changed schedules, always with true and a localized title; as a
     * PublishSubject it gives subscribers only items emitted after they subscribe.
     */
    val stateSubject: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()
    /**
     * A rendezvous channel has no buffer, so each send waits until a stateFlow collector takes the
     * value; with receiveAsFlow each value reaches just one collector.
     */
    private val stateChannel = Channel<JobsState>(Channel.RENDEZVOUS)
    // the state channel exposed as a flow
    val stateFlow: Flow<JobsState> = stateChannel.receiveAsFlow()

    private fun handleRouteResponse(response: RouteResponse) {
        // Branches are tried in order, so each response yields one state: a first open hides
        // everything, deletions outrank updates, and updates outrank new runs; for example 2 new
        // routes plus 1 deleted order gives Removed, not NewRun.
        when {
            // first open, no sound and no messages
            response.isFirstOpen -> updateState(JobsState.NoChange)
            // run or order removed
            response.deletedOrders.isNotEmpty() or response.deletedRoutes.isNotEmpty() -> {
                if (response.deletedRoutes.isNotEmpty()) logInfo("      Run deleted", logTag())
                updateState(JobsState.Removed(response.deletedRoutes, response.deletedOrders))
            }
            // some part of run changed
            response.updatedRoutesCount > 0 -> {
                logInfo("      Schedule updated", logTag())
                updateState(JobsState.Updated)
            }
            // got new run
            response.newRoutesCount > 0 -> {
                logInfo("      Schedule got ${response.newRoutesCount} run(s)", logTag())
                updateState(JobsState.NewRun)
            }
            // no changes
            else -> updateState(JobsState.NoChange)
        }
    }

    private fun saveRoutes(list: List<Route>) {
        connectionManager.postOnlineState(true)
        val jobs = list.map { it.toRecord() }
        // update local DB with server data, get a deleted/added/updated jobs count
        val response = jobSaver.handleServerJobs(routes = jobs)
        // handle response: show messages, send events, etc
        handleRouteResponse(response)
    }

    private fun playNewRunSound() {
        if (settings.isNotificationTurnOn) {
            notificationPlayer.playSound(SoundEffect.NEW_RUN)
        }
    }

    private fun updateState(state: JobsState) {
        when (state) {
            is JobsState.Updated, is JobsState.NewRun, is JobsState.Removed -> {
                val title = localizationUtils.getString(
                    if (state == JobsState.NewRun) R.string.new_run
                    else R.string.msg_schedule_updated_title
                )
                playNewRunSound()
                stateSubject.onNext(Pair(true, title))
            }
            is JobsState.NoChange -> {}
        }

        // A coroutine per call lets updateState return at once while the send waits for a
        // receiver.
        CoroutineScope(dispatchers.defaultDispatcher).launch {
            stateChannel.send(state)
        }
    }

    @SuppressLint("CheckResult")
    fun loadFromServer() {
        httpClient.getJobs()
            .subscribeOn(Schedulers.io())
            .subscribe({ routes ->
               GlobalScope.launch(dispatchers.defaultDispatcher) {
                   saveRoutes(routes)
               }
            }, { error ->
                error.message?.let { logError(it, logTag(), error) }
                // A failed fetch skips the saver but still sends NoChange, so flow collectors hear
                // back.
                updateState(JobsState.NoChange)
            })
    }
}
