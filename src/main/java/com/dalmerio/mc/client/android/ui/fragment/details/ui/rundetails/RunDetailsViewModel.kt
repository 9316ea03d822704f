/*
 * Backs the run details screen: a route reference is switch-mapped to the repository's route, and
 * title, subtitle, active flag, section counts and section items all derive from it. On the first
 * route emission, the section-counts observer picks a default filter and pushes it into
 * filterSubject. sectionItems combines the route with that filter, groups the filtered points by
 * planned arrival time, and orders the groups by server position. Clicks become navigation or
 * alert events plus analytics calls. setRouteReference must run before any route-based LiveData
 * emits, collectJobChannel runs inside a caller's coroutine, and disposeSubscription drops the
 * back-press subscription.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.JobsState
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.RoutePointAllocation
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.RouteFilters
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.combineLiveData
import com.dalmerio.mc.client.android.util.events.RunEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.getToolbarBackgroundColor
import com.dalmerio.mc.client.android.util.handleScheduleNew
import com.dalmerio.mc.client.android.util.handleScheduleUpdated
import com.dalmerio.mc.client.android.util.isTodayOrLater
import com.dalmerio.mc.client.android.util.logNotice
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.logVerbose
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.collect

class RunDetailsViewModel(
    private val routesRepository: RouteRepository,
    private val formatUtils: FormatUtils,
    private val dateFormatUtils: DateFormatter,
    private val navigationUtils: RunNavigator,
    private val settings: AppSettings,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val backPressSubject: SubjectHolder,
    private val jobsProvider: JobsProvider
) : ViewModel() {
    /**
     * Assigned only inside openRoute, so disposeSubscription checks isInitialized before disposing
     * it.
     */
    private lateinit var disposableSubject: Disposable
    /**
     * Live list of active routes, read in onNumberedPointClicked to decide whether a point from
     * another run may be opened.
     */
    private val activeRoutes = RouteFilters.getRoutesLive(routesRepository)
    private val routeReference = MutableLiveData<String>()
    /**
     * Written by buildSectionCounts (default choice), selectSection and resetSuspendedFilter, and
     * combined with route to rebuild sectionItems.
     */
    private val filterSubject = SingleLiveEvent<Filter>()
    /**
     * Each new reference swaps the source to a fresh repository query, and nonNull keeps null
     * routes away from every derived LiveData.
     */
    private val route = routeReference.switchMapLiveData {
        routesRepository.getRoute(it)
    }.nonNull()
    private val connectionStatus = MutableLiveData<Int>()
    private val navigationEvents = SingleLiveEvent<NavigationInfo>()
    val navigationEventsLive: LiveData<NavigationInfo> = navigationEvents
    val messageEvents = SingleLiveEvent<AlertType>()
    val routeTitle = route.mapLiveData(formatUtils::runDirectionLabel)
    val routeSubtitle = route.mapLiveData(formatUtils::runTimeRange)
    val sectionCounts: LiveData<List<FilterSection>>
    /**
     * Recomputed whenever either the route or the filter changes, so a data update keeps the
     * current filter and a filter change keeps the current data.
     */
    val sectionItems: LiveData<List<Section>> = combineLiveData(route, filterSubject) { route, filter ->
        val filteredRoutePoints = RouteFilters.filterByFilter(route.routePoints, filter)
        logVerbose("sections updated", logTag())
        buildSectionItems(filteredRoutePoints, filter)
    }

    /**
     * True while the route's UI status is not terminal.
     */
    val routeActive = route.mapLiveData { it.routeEntity.uiStatus.isNotTerminal }

    // The first WAITING selection is not logged.
    private var initialFilterPending = true
    private var disposables = CompositeDisposable()

    init {
        // Built in init because SectionCountsObserver calls buildSectionCounts, which reads
        // sectionCounts.value, so the property must already be assigned when the observer first
        // fires.
        sectionCounts = MediatorLiveData<List<FilterSection>>().also {
            it.addSource(route, SectionCountsObserver(it))
        }
    }

    /**
     * NoFilter yields no sections. A FilterSection groups points under their formatted planned
     * arrival time, so points at 09:00, 09:00 and 10:30 give two sections with two and one points.
     */
    private fun buildSectionItems(
        filteredRoutePoints: List<RoutePointAllocation>,
        filter: Filter
    ): List<RoutePointSection> = when (filter) {
        is NoFilter -> emptyList()
        is FilterSection -> {
            // HashMap iteration order is unspecified, which is why the mapped sections are sorted
            // afterwards.
            val mapDateToRoutePoints = HashMap<String, MutableList<RoutePointAllocation>>()
            filteredRoutePoints.forEach { numberedPoint ->
                val time = dateFormatUtils.formatTime(numberedPoint.routePoint.routePointEntity.planArrivalTime).toString()
                // Creates the bucket on first sight of a time, so the non-null assertion on the
                // next line holds.
                if (mapDateToRoutePoints[time] == null) mapDateToRoutePoints[time] = ArrayList()
                mapDateToRoutePoints[time]!!.add(numberedPoint)
            }
            mapDateToRoutePoints.map { (time, routePoints) ->
                RoutePointSection(
                    time,
                    routePoints,
                    filter.filterType,
                    dateFormatUtils,
                    formatUtils,
                    settings.enablePriority
                ) { numberedPoint ->
                    openOrderInRun(numberedPoint.routePoint)
                    onNumberedPointClicked(numberedPoint)
                }
            }.sortedWith(ServerPositionComparator())
        }
    }

    /**
     * Shows ROUTE_DELETED when the removed routes include the reference on screen, and
     * SCHEDULE_CHANGED for any other removal.
     */
    private fun onJobState(state: JobsState.Removed) {
        val currentRouteRef = routeReference.value
        val deleted = state.routes.any { it == currentRouteRef }
        messageEvents.setValue(if (deleted) AlertType.ROUTE_DELETED else AlertType.SCHEDULE_CHANGED)
    }

    private fun trackFilterClick(filter: Filter) {
        // A null filterType (NoFilter, or any filter that is not a FilterSection) falls through to
        // the else branch and is logged as ClearFilters.
        when ((filter as? FilterSection)?.filterType) {
            FilterType.WAITING -> {
                // Only the first WAITING pass is swallowed. After the flag is cleared, every later
                // WAITING selection is logged.
                if (initialFilterPending) {
                    initialFilterPending = false
                    return
                }
                logAnalyticsEvent(RunEvent.ClickWaitingFilter)
            }
            FilterType.COMPLETED -> logAnalyticsEvent(RunEvent.ClickCompletedFilter)
            FilterType.CANCELLED -> logAnalyticsEvent(RunEvent.ClickCancelledFilter)
            FilterType.SUSPENDED -> logAnalyticsEvent(RunEvent.ClickSuspendedFilter)
            else -> logAnalyticsEvent(RunEvent.ClearFilters)
        }
    }

    /**
     * Reads the route through observeOnce so the event carries the route reference and the four
     * status counts.
     */
    private fun logAnalyticsEvent(event: RunEvent) {
        route.observeOnce {
            firebaseAnalyticsLog.logRouteEvent(
                event.name, it.routeEntity.reference,
                it.getCount(FilterType.WAITING),
                it.getCount(FilterType.SUSPENDED),
                it.getCount(FilterType.CANCELLED),
                it.getCount(FilterType.COMPLETED)
            )
        }
    }

    private fun openOrderInRun(routePoint: RoutePointRecord) {
        // Logs only when the point has exactly one allocation, using that allocation's first
        // order. Points with several allocations log nothing here.
        if (routePoint.allocations.size == 1) {
            route.observeOnce {
                logOrderEvent(
                    routePoint,
                    routePoint.allocations.first().orders.first(),
                    firebaseAnalyticsLog,
                    RunEvent.ClickOrderInRun.name,
                    addInTimeParam = true
                )
            }
        }
    }

    /**
     * On later route updates, the existing entries keep their order and fields and only their
     * counts change, so the default filter is chosen just once.
     */
    private fun buildSectionCounts(route: RouteRecord): List<FilterSection> {
        val currentCounts = sectionCounts.value
        if (currentCounts != null) {
            return currentCounts.map {
                it.copy(count = route.getCount(it.filterType))
            }
        }
        val waitingCount = route.getCount(FilterType.WAITING)
        val suspendedCount = route.getCount(FilterType.SUSPENDED)
        val completed = FilterSection(FilterType.COMPLETED, route.getCount(FilterType.COMPLETED))
        val cancelled = FilterSection(FilterType.CANCELLED, route.getCount(FilterType.CANCELLED))
        // An uncompleted route gets four sections in the order WAITING, SUSPENDED, COMPLETED,
        // CANCELLED. A completed route gets only COMPLETED and CANCELLED, with COMPLETED
        // preselected.
        val counts = if (route.routeEntity.uiStatus != OrderUiStatus.COMPLETED) {
            val waiting = FilterSection(FilterType.WAITING, waitingCount)
            val suspended = FilterSection(FilterType.SUSPENDED, suspendedCount)
            // With waiting 0 and suspended 2, SUSPENDED is checked and published. With both at 0,
            // nothing is checked and filterSubject is left unset, so sectionItems stays empty
            // until the user picks a filter.
            when {
                waitingCount > 0 -> {
                    waiting.markChecked()
                    filterSubject.setValue(waiting)
                }
                suspendedCount > 0 -> {
                    suspended.markChecked()
                    filterSubject.setValue(suspended)
                }
            }
            mutableListOf(waiting, suspended, completed, cancelled)
        } else {
            completed.markChecked()
            filterSubject.setValue(completed)
            mutableListOf(completed, cancelled)
        }
        return counts
    }

    fun setRouteReference(routeReference: String) {
        // Skips equal values so the repository is not queried again and observers are not
        // re-notified for the same route.
        if (this.routeReference.value != routeReference) {
            this.routeReference.value = routeReference
        }
    }

    fun onNumberedPointClicked(numberedPoint: RoutePointAllocation) {
        val p = numberedPoint.routePoint
        val status = p.routePointEntity.uiStatus
        // Points that are driving, in progress, arrived, completed or cancelled open at once. Any
        // other status first checks the active runs.
        when (status) {
            OrderUiStatus.DRIVING, OrderUiStatus.IN_PROGRESS, OrderUiStatus.ARRIVED, OrderUiStatus.COMPLETED, OrderUiStatus.CANCELLED -> {
                navigationEvents.value = navigationUtils.toNumberedPoint(numberedPoint)
            }
            else -> activeRoutes.observeOnce {
                val active = it.any { route ->
                    route.reference == p.routePointEntity.routeReference
                }
                when {
                    // Opening is allowed if the point's route is active, if there are no active
                    // routes at all, or if the setting allows several runs. Otherwise the user is
                    // told the previous run is not completed.
                    active || it.isEmpty() || settings.allowToPassSeveralRuns -> {
                        navigationEvents.value = navigationUtils.toNumberedPoint(numberedPoint)
                    }
                    else -> messageEvents.setValue(AlertType.PREVIOUS_RUN_NOT_COMPLETED)
                }
            }
        }
    }

    fun openRunDetailsFragment() {
        // Navigation happens only once a reference has been set. Before that, the call just logs a
        // notice.
        val route = routeReference.value
        if (route != null) {
            val directions = RunDetailsFragmentDirections.actionRunDetailsToFail(false, "", route, "")
            navigationEvents.value = NavigationInfo.NavigateWithDirections(directions)
        } else logNotice("The route reference was not loaded", logTag())
    }

    fun selectSection(section: Filter) {
        // The filter is published before tracking, so the list updates even on the first WAITING
        // selection, which tracking does not log.
        filterSubject.value = section
        trackFilterClick(section)
    }

    fun onRunsMapClicked() {
        route.observeOnce {
            firebaseAnalyticsLog.logRouteEvent(
                RunEvent.ClickRunsMap.name,
                it.routeEntity.reference,
                it.getCount(FilterType.WAITING),
                it.getCount(FilterType.SUSPENDED),
                it.getCount(FilterType.CANCELLED),
                it.getCount(FilterType.COMPLETED)
            )
        }
    }

    fun onConnectionChanged(connection: Boolean) {
        // Records the connection state as a session-wide user property rather than as an event.
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, connection.toString())
    }

    fun onBackToRunsClicked() {
        // Defers to openRoute with the current route, which also sets up the back-press
        // subscription.
        route.observeOnce { it.openRoute() }
    }

    fun onSearchInRunClicked() {
        route.observeOnce {
            firebaseAnalyticsLog.logRouteEvent(
                RunEvent.ClickSearchInRun.name,
                it.routeEntity.reference,
                it.getCount(FilterType.WAITING),
                it.getCount(FilterType.SUSPENDED),
                it.getCount(FilterType.CANCELLED),
                it.getCount(FilterType.COMPLETED),
                it.routeEntity.number
            )
        }
    }

    override fun onCleared() {
        // Releases the composite container when the ViewModel is destroyed. disposableSubject is
        // disposed separately through disposeSubscription.
        disposables.dispose()
    }

    private fun RouteRecord.openRoute() {
        // Logs extra events when the run's loading start is before today or the run is already in
        // a terminal status.
        if (routeEntity.loadingStartTime.isTodayOrLater().not()) firebaseAnalyticsLog.logEvent("run_in_past_open")
        if (routeEntity.uiStatus.isTerminal) firebaseAnalyticsLog.logEvent("completed_run_open")
        // Indexing at 0 and calling last() require the route to have at least one point, or this
        // throws.
        val firstType = routePoints[0].routePointEntity.pointType
        val lastType = routePoints.last().routePointEntity.pointType
        val reference = routeEntity.reference
        firebaseAnalyticsLog.logOpenRun(firstType, lastType, reference, 0, routeEntity.number ?: 0)
        // The subscription captures this RouteRecord, so each back press logs the counts as they
        // were when the route was opened. A later call replaces the stored Disposable.
        this@RunDetailsViewModel.disposableSubject = backPressSubject.subject
            .subscribe { backToRuns(this) }
    }

    private fun backToRuns(route: RouteRecord) {
        firebaseAnalyticsLog.logRouteEvent(
            RunEvent.BackToRuns.name,
            route.routeEntity.reference,
            route.getCount(FilterType.WAITING),
            route.getCount(FilterType.SUSPENDED),
            route.getCount(FilterType.CANCELLED),
            route.getCount(FilterType.COMPLETED)
        )
    }

    /**
     * Suspends for as long as the flow keeps emitting, so callers launch it in a scope that is
     * cancelled with the screen. NoChange is ignored.
     */
    suspend fun collectJobChannel() {
        jobsProvider.stateFlow.collect {
            logVerbose("$it", "JobChannel RunDetails")
            when (it) {
                is JobsState.NoChange -> {
                }
                is JobsState.Updated -> handleScheduleUpdated(messageEvents)
                is JobsState.NewRun -> handleScheduleNew(messageEvents)
                is JobsState.Removed -> onJobState(it)
            }
        }
    }

    fun disposeSubscription() {
        // Guards against calls made before openRoute has ever assigned the subscription.
        if (::disposableSubject.isInitialized) {
            disposableSubject.dispose()
        }
    }

    /**
     * When the current filter is a SUSPENDED section, a new FilterSection with the same type and
     * count is published, which re-emits the filter and rebuilds sectionItems. Null or other
     * filters are left as they are.
     */
    fun resetSuspendedFilter() {
        val oldFilter = filterSubject.value
        oldFilter?.apply {
            val section = this as? FilterSection ?: return
            if (section.filterType == FilterType.SUSPENDED) filterSubject.setValue(
                FilterSection(
                    FilterType.SUSPENDED,
                    section.count
                )
            )
        }
    }

    /**
     * Updates the color value and returns the same LiveData on every call, so repeated calls share
     * one stream.
     */
    fun getConnectionStatus(isConnected: Boolean): LiveData<Int> {
        connectionStatus.value = getToolbarBackgroundColor(isConnected)
        return connectionStatus
    }

    /**
     * Declared inner so that onChanged can call the outer buildSectionCounts and write to the
     * mediator it was registered on.
     */
    private inner class SectionCountsObserver(private val sectionCounts: MediatorLiveData<List<FilterSection>>) :
        Observer<RouteRecord> {
        override fun onChanged(route: RouteRecord) {
            sectionCounts.value = buildSectionCounts(route)
        }
    }

    private class ServerPositionComparator : Comparator<RoutePointSection> {
        /**
         * Compares sections by the serverPosition of their first point. Sections are built from
         * non-empty buckets, so first() has an element.
         */
        override fun compare(o1: RoutePointSection, o2: RoutePointSection): Int {
            return compareValues(
                o1.routePoints.first().routePoint.routePointEntity.serverPosition,
                o2.routePoints.first().routePoint.routePointEntity.serverPosition
            )
        }
    }

}
