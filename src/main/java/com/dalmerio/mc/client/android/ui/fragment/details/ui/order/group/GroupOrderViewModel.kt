/*
 * Drives a screen for one route point that groups several orders. loadRoute must run first: it
 * sets the two references and posts the route reference. The repository route then flows into
 * routePointLiveData, and every label, icon, list and button LiveData is mapped from that point.
 * Button clicks, menu picks and onConfirm all lead to processActionAsync, which runs the order
 * action on an io thread. Terminal actions then emit a back-navigation event. actionItems records
 * currentOrder and selectedAction as it computes, and submitWithLocation, onStop and onOrderEvent
 * later read them. collectJobChannel turns job-state changes into alert events.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.orderactions.OrderNavigation
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.OrderActionsViewModel
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.JobsState
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.model.RoutePointWithOrder
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.OrderIcons
import com.dalmerio.mc.client.android.util.RouteFilters
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.events.OrderScreenEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.handleScheduleNew
import com.dalmerio.mc.client.android.util.handleScheduleUpdated
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logInfo
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * locationProvider and provider are separate injected instances: the click check and
 * onRefresh/onCancel read locationProvider.lastLocation, while submitWithLocation reads
 * provider.lastLocation.
 */
class GroupOrderViewModel(
    private val routesRepository: RouteRepository,
    private val formatUtils: FormatUtils,
    private val orderLifecycleUtils: OrderActionPolicy,
    private val locationProvider: LocationProvider,
    private val orderActionProcessor: OrderActionProcessor,
    private val settings: AppSettings,
    private val navigationUtils: RunNavigator,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val provider: LocationProvider,
    private val settingsBuilder: AppSettings.SettingsEditor,
    private val jobsProvider: JobsProvider
) : OrderActionsViewModel() {

    /**
     * One-based number of the first order at this point, replaced on every loadRoute call; active
     * list entries are numbered from it, e.g. orderIndex 4 with three allocations gives 4, 5 and
     * 6.
     */
    var orderIndex = 1
        private set
    /**
     * Both lateinit references stay unset until loadRoute; reading them earlier throws
     * UninitializedPropertyAccessException, which is why loadRoute checks isInitialized.
     */
    private lateinit var routeReference: String
    private lateinit var routePointReference: String

    /**
     * Written only by the actionItems mapping when all statuses match; otherwise the previous
     * value stays.
     */
    private var currentOrder: OrderRecord? = null

    private var selectedAction: OrderActionName? = null

    /**
     * Starts true so the active list can be built before setVisible is ever called; false hides
     * orders whose status is terminal.
     */
    private val visibility = MutableLiveData<Boolean>(true)

    private val navigationEvents = SingleLiveEvent<NavigationInfo>()
    val navigationEventsView: LiveData<NavigationInfo> = navigationEvents

    private val routeReferenceLiveData = MutableLiveData<String>()

    private val routeLiveData = routeReferenceLiveData.switchMapLiveData {
        routesRepository.getRoute(it)
    }.nonNull()

    /**
     * Picks the first route point whose reference equals routePointReference; a route without it
     * yields null for this emission.
     */
    private val routePointLiveData = routeLiveData.mapLiveData { routeRecord ->
        routeRecord.routePoints.firstOrNull { it.routePointEntity.reference == routePointReference }
    }.nonNull()

    override val price: LiveData<String?> = routePointLiveData.mapLiveData { formatUtils.scheduledTimeLabel(it.routePointEntity) }

    override val title: LiveData<String?> = routePointLiveData.mapLiveData { formatUtils.requestedPeriodForRecord(it) }

    override val subtitle: LiveData<String?> = routePointLiveData.mapLiveData { formatRoutePointLabel(it.routePointEntity) }

    private val formattedAddress = routePointLiveData.mapLiveData { formatUtils.scheduledTimeLabel(it.routePointEntity) }

    private val address = routePointLiveData.mapLiveData { it.routePointEntity.point.address }

    /**
     * orderIndex is read when a route point arrives, so a new index from loadRoute only shows on
     * the next route point emission.
     */
    override val activeOrderState = routePointLiveData.mapLiveData {
        OrderIcons.getIconForRoutePoint(
            it,
            orderIndex
        )
    }
    override val timerVisible = routePointLiveData.mapLiveData { it.routePointEntity.uiStatus == OrderUiStatus.DRIVING }
    /**
     * Checks only the first order of each allocation and expects every allocation to have at least
     * one, since first() throws on an empty list.
     */
    override val navigatorVisible = routePointLiveData.mapLiveData { routePoint ->
        routePoint.allocations.any { it.orders.first().orderEntity.uiStatus == OrderUiStatus.DRIVING }
    }

    /**
     * Rebuilt whenever the route point or visibility changes, and skipped until both have values.
     * Allocations without orders are skipped but still advance index, so numbers keep their
     * positions. Example: orderIndex 3, allocations [terminal, active], visibility false gives one
     * entry numbered 4. postValue makes the result arrive asynchronously.
     */
    private val activeRoutePointsLiveData: MediatorLiveData<List<RoutePointWithOrder>> =
        MediatorLiveData<List<RoutePointWithOrder>>().apply {
            fun onRoutePointVisible() {
                val orderable = routePointLiveData.value ?: return
                val visible = visibility.value ?: return
                val activeOrders = ArrayList<RoutePointWithOrder>()
                orderable.allocations.forEachIndexed { index, routePointAllocation ->
                    val order = routePointAllocation.orders.firstOrNull()?.orderEntity ?: return@forEachIndexed
                    if (visible || order.uiStatus.isNotTerminal) {
                        activeOrders += RoutePointWithOrder(orderable, order, orderIndex + index)
                    }
                }
                postValue(activeOrders)
            }
            addSource(routePointLiveData) {
                onRoutePointVisible()
            }
            addSource(visibility) {
                onRoutePointVisible()
            }
        }

    val canStart = routePointLiveData.mapLiveData { it.routePointEntity.uiStatus == OrderUiStatus.DRIVING }
    /**
     * A getter rather than an initializer, because buttonEnabled is declared further down and
     * would still be null while the constructor runs.
     */
    val buttonEnabledLiveData: LiveData<Boolean>
        get() = buttonEnabled
    val activeRoutePoints: LiveData<List<RoutePointWithOrder>> = activeRoutePointsLiveData

    private val disposables = CompositeDisposable()

    /**
     * Looks at every other route point and reports true if any allocation's first order is
     * DRIVING, IN_PROGRESS, ARRIVED or UPDATED. Requires routeLiveData to hold a value, because of
     * the !!.
     */
    private fun hasActiveOrders(routePoint: RoutePointRecord): Boolean {
        return routeLiveData.value!!.routePoints
            .asSequence()
            .filter { it.routePointEntity != routePoint.routePointEntity }
            .any {
                it.allocations.any {
                    when (it.orders.first().orderEntity.uiStatus) {
                        OrderUiStatus.DRIVING,
                        OrderUiStatus.IN_PROGRESS,
                        OrderUiStatus.ARRIVED,
                        OrderUiStatus.UPDATED -> {
                            return@any true
                        }
                        else -> return@any false
                    }
                }
            }
    }

    /**
     * With arbitrary order allowed, the action is blocked only by another active point. Otherwise
     * it waits for one emission of activeRouteRoutePoints, which is assigned in loadRoute. That
     * list must start with this point's entity, and no other point may be active.
     */
    private fun startAction(action: OrderActionName) {
        val routePoint = routePointLiveData.value ?: return
        if (settings.allowToPassInArbitraryOrder) {
            if (hasActiveOrders(routePoint)) {
                orderEvents.value = AlertType.SUSPEND_JOB_ERROR
            } else {
                applyRoutePointAction(routePoint, action)
            }
        } else {
            activeRouteRoutePoints.observeOnce {
                if (!it.isEmpty() && it.first() == routePoint.routePointEntity && !hasActiveOrders(
                        routePoint
                    )
                ) {
                    applyRoutePointAction(routePoint, action)
                } else {
                    orderEvents.value = AlertType.JOB_IN_PROGRESS_ERROR
                }
            }
        }
    }

    /**
     * Yields null when allocations disagree on status or when there is no next action. Otherwise
     * it builds the button from the first allocation's first order.
     */
    private val actionItems = routePointLiveData.mapLiveData { routePoint ->
        if (!allOrdersHaveSameStatus(routePoint)) {
            null
        } else {
            val order = routePoint.allocations.first().orders.first()
            currentOrder = order
            val action = orderLifecycleUtils.getNextAction(order)
            selectedAction = action
            if (action == null) null else {
                @Suppress("CascadeIf")
                val text = formatUtils.actionLabel(action)
                @Suppress("CascadeIf")
                val clickListener = View.OnClickListener {
                    // The special path applies only to an arrival when a last location exists and
                    // the order's CUSTOMER_LOCATION is explicitly unverified. It either asks for
                    // verification or submits the location before starting the action.
                    if (action.isArrived && locationProvider.lastLocation != null &&
                        order.orderEntity.location?.verified == false &&
                        order.orderEntity.location?.type == "CUSTOMER_LOCATION") {
                        val isCustomerLocationVerificationRequired = settings.isCustomerLocationVerification
                        if (isCustomerLocationVerificationRequired) {
                            orderEvents.value = AlertType.VERIFICATION_DIALOG
                        } else {
                            submitWithLocation()
                            startAction(action)
                        }
                    } else {
                        startAction(action)
                    }
                }
                ActionButtonSettings(action, text, clickListener)
            }
        }
    }

    /**
     * False only when the next action is DONE and a pending allocation exists; a null button item
     * gives a null action, which is not DONE, so the button stays enabled.
     */
    private val buttonEnabled = actionItems.mapLiveData {
        (it?.action != OrderActionName.DONE) || !orderLifecycleUtils.hasPendingAllocation(
            routePointLiveData.value!!
        )
    }

    private val orderItems = routePointLiveData.mapLiveData {
        emptyList<MenuOptionsSettings>()
    }

    override val actionButtons: LiveData<ActionButtonSettings?> = actionItems
    override val menuOptions: LiveData<List<MenuOptionsSettings>> = orderItems

    /**
     * Compares each allocation's first order with the first allocation's status via isSameAs;
     * assumes at least one allocation with one order.
     */
    private fun allOrdersHaveSameStatus(routePoint: RoutePointRecord): Boolean {
        val status = routePoint.allocations.first().orders.first().orderEntity.status
        return routePoint.allocations
                .all { it.orders.first().orderEntity.status.isSameAs(status) }
    }

    /**
     * Folds over the other route points that have allocations; the result is true when all of them
     * are terminal, when none exist, or when the route is not loaded. Example: other points
     * [terminal, on route] give false, so only one screen is popped.
     */
    private fun navigateIfRouteDone(routePoint: RoutePointRecord) {
        val navigation = routeLiveData.value?.routePoints
            ?.asSequence()
            ?.filter { it.allocations.isNotEmpty() && it != routePoint }
            ?.fold<RoutePointRecord, Boolean>(true) { isTerminal, orderable ->
                isTerminal && orderable.routePointEntity.uiStatus.isTerminal
            } ?: true

        navigationEvents.value = if (navigation)
            NavigationInfo.PopBackStackTo(R.id.runListScreenFragment)
        else NavigationInfo.PopBackStack
    }

    /**
     * Gathers references of non-terminal orders here, and a deleted route takes priority.
     * containsAll on an empty list is true, so with no active orders left any removal that keeps
     * the route reports GROUP_ORDERS_DELETED.
     */
    private fun handleJobState(state: JobsState.Removed) {

        if (routePointLiveData.value == null) return
        val active = routePointLiveData.value!!
            .allocations.flatMap { it.orders }
            .asSequence()
            .map { it.orderEntity }
            .filter { it.uiStatus.isNotTerminal }
            .map { it.reference }
            .toList()

        val routesDeleted = state.routes.any { it == routeReference }
        val ordersDeleted = state.orders.containsAll(active)
        val alertType = when {
            routesDeleted -> AlertType.ROUTE_DELETED
            ordersDeleted -> AlertType.GROUP_ORDERS_DELETED
            else -> AlertType.SCHEDULE_CHANGED
        }

        orderEvents.value = alertType
    }

    /**
     * Navigation is emitted right away and does not wait for the background processing to finish;
     * arrival and other actions add nothing after processing.
     */
    private fun applyRoutePointAction(routePoint: RoutePointRecord, action: OrderActionName) {
        processActionAsync(routePoint, action)
        when {
            action.isTerminalState -> navigateIfRouteDone(routePoint)
            action.isArrived -> {
            }
            else -> {
            }
        }
    }

    /**
     * Returns at once. processAction runs on an io thread, and success is ignored.
     */
    private fun processActionAsync(routePoint: RoutePointRecord, action: OrderActionName) {
        logInfo(
            "Setting ${action.actionName} status for ${routePoint.routePointEntity.reference}",
            logTag()
        )
        Observable.fromCallable {
            orderActionProcessor.processAction(routePoint, action)
        }.subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                // Every error is logged; success needs no handling.
                logError(
                    it.message ?: it.toString(),
                    logTag(),
                    it
                )
            })
    }


    /**
     * Returns silently if there is no last location or no current order. It marks the in-memory
     * order location as verified before handing the coordinates to OrderNavigation.
     */
    private fun submitWithLocation() {
        val current = provider.lastLocation ?: return
        val order = currentOrder ?: return
        order.orderEntity.location?.verified = true
        if (selectedAction != null) {
            OrderNavigation.handleOrderAction(
                settings,
                null,
                orderEvents,
                orderActionProcessor,
                routePointReference,
                routeReferenceLiveData,
                order,
                javaClass.name,
                selectedAction!!,
                LatLng(current.latitude, current.longitude)
            )
        }
    }

    /**
     * Waits for one route point and one route value, then logs only if the chosen allocation's
     * first order has time windows. allocationIndex must be a valid allocation index.
     */
    override fun sendLog(
        nameOfEvent: OrderScreenEvent, inTimeIsNeed: Boolean,
        itemsNumberIsNeed: Boolean,
        fixedAmountIsNeed: Boolean,
        navigatorIsNeed: Boolean,
        backPressSubject: SubjectHolder?,
        allocationIndex: Int
    ) {
        routePointLiveData.observeOnce { routePoint ->
            routeLiveData.observeOnce { route ->
                val firstOrder = routePoint.allocations[allocationIndex].orders[0]
                if (firstOrder.orderEntity.timeWindows.isNotEmpty())
                    logOrderEvent(
                        routePoint,
                        firstOrder,
                        firebaseAnalyticsLog,
                        nameOfEvent.name,
                        addInTimeParam = inTimeIsNeed,
                        addInCompleteParam = fixedAmountIsNeed,
                        addIncludeNavigatorParam = navigatorIsNeed
                    )
            }
        }
    }

    override fun onStart() {
        val route = routeLiveData.value ?: return
        val routePoint = routePointLiveData.value ?: return
        var index = 1
        // Opens the first other route point that is on route; index counts the orders before it
        route.routePoints.asSequence()
            .forEach {
                if (it != routePoint && it.routePointEntity.uiStatus.isOnRoute) {
                    navigationEvents.postValue(navigationUtils.toRoutePoint(it, index))
                    return
                }
                // Every point passed, including the current one, adds its allocation count.
                // Example: P1 with 2 allocations, then the current point with 3, then an on-route
                // P3: P3 opens with index 6.
                index += it.allocations.size
            }
    }

    /**
     * Submits any pending location first, then repeats the selected action through startAction's
     * ordering checks, but only once a route point is loaded.
     */
    override fun onStop() {
        submitWithLocation()
        if (routePointLiveData.value != null)
            selectedAction?.let { startAction(it) }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The posted location may be null when none is known yet.
     */
    override fun onRefresh() {
        routePointLiveData.value?.let {
            pointLocationEvents.postValue(
                Pair(it.routePointEntity.point, locationProvider.lastLocation)
            )
        }
    }

    /**
     * Suspends while collecting, so the caller must launch it in a coroutine scope. Updates and
     * new runs go to the shared schedule handlers, and removals go to handleJobState.
     */
    suspend fun collectJobChannel() = jobsProvider.stateFlow.collect { event ->
        logDebug(event.toString(), "JobChannel GroupOrder")
        when (event) {
            is JobsState.NoChange -> Unit
            is JobsState.Updated -> handleScheduleUpdated(orderEvents)
            is JobsState.NewRun -> handleScheduleNew(orderEvents)
            is JobsState.Removed -> handleJobState(event)
        }
    }

    /**
     * Only VERIFICATION_DIALOG reacts: it replays the selected action; every other alert is
     * ignored.
     */
    override fun onOrderEvent(event: AlertType) {
        when (event) {
            AlertType.VERIFICATION_DIALOG -> {
                selectedAction?.let {
                    startAction(it)
                }
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        firebaseAnalyticsLog.logEvent("navigation_launch")
        // Increments the stored navigation launch counter by one and applies the edit.
        settingsBuilder.setNavigationLaunches(settings.navigationLaunches + 1).apply()
    }

    override fun onCancel() {
        locationProvider.lastLocation?.let {
            locationEvents.value = it
        }
    }

    /**
     * id indexes OrderActionName.values, and out-of-range ids are ignored. This path skips
     * startAction's ordering checks.
     */
    override fun onMenuOptionSelected(id: Int) {
        OrderActionName.values.run {
            if (id < 0 || this.size <= id) return
            val action = this[id]
            val routePoint = routePointLiveData.value ?: return
            processActionAsync(routePoint, action)
            if (action.isTerminalState) {
                navigateIfRouteDone(routePoint)
            }
        }
    }

    override fun onDestroy() {
        navigationEvents.value =
            NavigationInfo.PopBackStackTo(R.id.runListScreenFragment)
    }

    /**
     * route holds the current route point. Other points whose own uiStatus is active are
     * suspended, unlike hasActiveOrders, which checks order statuses. The first order's next
     * action is then applied without startAction's checks.
     */
    override fun onConfirm() {
        val route = routePointLiveData.value ?: return
        routeLiveData.value?.let { routeRecord ->
            routeRecord.routePoints
                .asSequence()
                .filter {
                    it.routePointEntity != route.routePointEntity
                }
                .forEach {
                    when (it.routePointEntity.uiStatus) {
                        OrderUiStatus.DRIVING,
                        OrderUiStatus.IN_PROGRESS,
                        OrderUiStatus.ARRIVED,
                        OrderUiStatus.UPDATED -> processActionAsync(it, OrderActionName.SUSPENDED)
                        else -> Unit
                    }
                }
        }
        val order = route.allocations.first().orders.first()
        val action = orderLifecycleUtils.getNextAction(order)
        if(action != null)
            applyRoutePointAction(route, action)
    }

    private fun formatRoutePointLabel(routePoint: RoutePointEntity): String? {
        return null
    }

    /**
     * orderIndex is always replaced. A repeat call with the same references only re-emits the map
     * provider. Because postValue is asynchronous, a repeat call before the post lands still sees
     * the old value and reloads.
     */
    fun loadRoute(routePointRef: String, routeRef: String, orderIndex: Int) {
        this.orderIndex = orderIndex

        if (::routePointReference.isInitialized
            && this.routePointReference == routePointRef
            && routeReferenceLiveData.value == routeRef
        ) {
            mapEvents.value = settings.mapProvider
            return
        }

        this.routeReference = routeRef
        this.routePointReference = routePointRef
        routeReferenceLiveData.postValue(routeRef)
        activeRouteRoutePoints = RouteFilters.getRoutePointsLive(routesRepository, this.routeReference)
        mapEvents.value = settings.mapProvider
    }

    fun navigateToOrder(index: Int, order: OrderEntity, routePoint: RoutePointRecord) {
        navigationEvents.postValue(
            navigationUtils.toOrderDestination(order, routePoint, index)
        )
    }

    fun reportConnection(isConnected: Boolean) {
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, isConnected.toString())
    }

    /**
     * postValue lets this be called off the main thread; activeRoutePoints is recomputed when the
     * value arrives.
     */
    fun setVisible(mIsVisible: Boolean) {
        visibility.postValue(mIsVisible)
    }
}
