/*
 * Holds the state behind a single order's detail sheet. setReferences stores three references and
 * feeds them into repository lookups of the order, its route point and its route, and most
 * displayed values are mapped from those three streams. User callbacks pass through
 * handleOrderActionFor to the order action processor and leave as one-shot navigation or alert
 * emissions. An arrival check stores the driver's last location, which the next handled action
 * consumes and clears. setReferences must run before attachmentsLiveData or openAttachments is
 * used, and job-state changes are only seen while observeJobChannel is being collected.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.orderactions.OrderNavigation
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.OrderActionsViewModel
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.JobsState
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.AttributeUiModel
import com.dalmerio.mc.client.android.model.OrderIcon
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.LocalizedAttribute
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.OrderIcons
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.events.OrderScreenEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.handleScheduleNew
import com.dalmerio.mc.client.android.util.handleScheduleUpdated
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.navigation2.orderFailReasonDestination
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.switchMapLiveData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.CompositeDisposable

/**
 * State of the single-order sheet: the order, its route point and route, the next action with
 * its button, and the arrival check that sends the customer location along with the action when
 * the driver confirms it.
 */
abstract class ArrivalVerificationViewModel(
    protected val routesRepository: RouteRepository,
    val formatUtils: FormatUtils,
    protected val localization: LocalizationUtils,
    protected val settings: AppSettings,
    protected val orderLifecycleUtils: OrderActionPolicy,
    protected val locationProvider: LocationProvider,
    protected val orderActionProcessor: OrderActionProcessor,
    protected val navigationUtils: RunNavigator,
    protected val firebaseAnalyticsLog: AnalyticsLogger,
    protected val subjectHolder: SubjectHolder,
    protected val mxDb: MxDb,
    protected val provider: LocationProvider,
    protected val settingsEditor: AppSettings.SettingsEditor,
    protected val jobsProvider: JobsProvider,
    protected val dispatchers: CoroutineDispatchers
) : OrderActionsViewModel() {

    /**
     * These stay empty until setReferences fills them. They are reused for every navigation target
     * and log call, and orderIndex only affects the order icon and the order details destination.
     */
    private var orderReference = ""
    private var routePointReference = ""
    private var routeReference = ""
    private var orderIndex = 1

    protected val disposables = CompositeDisposable()

    private val orderReferenceLiveData = MutableLiveData<String>()
    private val routeReferenceLiveData = MutableLiveData<String>()
    private val routePointReferenceLiveData = MutableLiveData<String>()

    /**
     * Each new reference pushed by setReferences replaces the repository query, so all values
     * derived from these three streams follow the latest references.
     */
    protected val orderLiveData: LiveData<OrderRecord> =
        orderReferenceLiveData.switchMapLiveData { routesRepository.getOrder(it) }.nonNull()
    protected val routeLiveData: LiveData<RouteRecord> =
        routeReferenceLiveData.switchMapLiveData { routesRepository.getRoute(it) }.nonNull()
    protected val routePointLiveData: LiveData<RoutePointRecord> =
        routePointReferenceLiveData.switchMapLiveData { routesRepository.getRoutePoint(it) }.nonNull()

    /**
     * The order as last loaded; null until the first emission.
     */
    protected val currentOrder: OrderRecord?
        get() = orderLiveData.value

    /**
     * This is set through setSelectedAction and read by onStop, onConfirm and onOrderEvent. While
     * it is null, those three callbacks do nothing.
     */
    private var selectedAction: OrderActionName? = null

    /**
     * Set when the driver confirms the customer location; sent with the next action, then cleared.
     */
    private var verifiedLocation: LatLng? = null

    /**
     * Every screen change goes through this one event. Its sources are the items row click,
     * openOrderNavigationFor, openAttachments, onStart, onDestroy, a FAILED menu choice and a
     * stopped action in handleOrderActionFor.
     */
    private val pendingNavigation = SingleLiveEvent<NavigationInfo>()
    val pendingNavigationLiveData: LiveData<NavigationInfo> = pendingNavigation

    /**
     * Emits after an action was handed on, so the run details screen can refresh.
     */
    private val navigationEvents = SingleLiveEvent<Unit>()
    /**
     * This fires only when OrderNavigation reports the action as handled.
     */
    val navigationEventsChannel: LiveData<Unit> = navigationEvents

    val orderTitleLiveData: LiveData<String> = orderLiveData.mapLiveData(OrderDetailsViewModel.OrderNameSelector)
    val orderStatusLiveData = orderLiveData.mapLiveData(OrderDetailsViewModel.OrderContactSelector)
    val instructionsLiveData: LiveData<String?> = orderLiveData.mapLiveData { it.orderEntity.instructions }
    /**
     * Instructions that are null, empty or only whitespace give false, so no warning is shown for
     * them.
     */
    val instructionsWarning: LiveData<Boolean> = instructionsLiveData.mapLiveData { !it.isNullOrBlank() }
    /**
     * This uses the same predicate as navigatorVisible, so the complete button and the navigator
     * always show or hide together.
     */
    val canCompleteLiveData: LiveData<Boolean> = orderLiveData.mapLiveData(OrderDetailsViewModel.DrivingOrderPredicate)

    /**
     * Both sources share one observer that is also given this mediator, so an emission from either
     * the order or the route point recomputes the summary. A missing customer location name
     * becomes an empty string before it reaches the observer.
     */
    val summaryLiveData: LiveData<Any> = MediatorLiveData<Any>().apply {
        val customerLocationName = orderLiveData.mapLiveData<OrderRecord, String?> {
            OrderDetailsViewModel.CustomerLocationNameSelector(it).orEmpty()
        }
        val addressName = routePointLiveData.mapLiveData<RoutePointRecord, String?>(OrderDetailsViewModel.RoutePointAddressSelector)
        val observer = OrderDetailsViewModel.CustomerLabelObserver(customerLocationName, addressName, this)
        addSource(customerLocationName, observer)
        addSource(addressName, observer)
    }

    /**
     * This is reassigned on every change of references. Reading it before the first setReferences
     * throws UninitializedPropertyAccessException, and observers of an earlier instance do not see
     * the new order's count.
     */
    lateinit var attachmentsLiveData: LiveData<Int>
        private set

    /**
     * Only attributes marked pdaVisible are kept. An attribute is editable only when the order is
     * not terminal and the attribute is pdaEditable, so a terminal order shows every attribute
     * read-only.
     */
    val attributesLiveData: LiveData<List<AttributeUiModel>> = orderLiveData.mapLiveData { order ->
        val editable = order.orderEntity.uiStatus.isNotTerminal
        OrderDetailsViewModel.OrderAttributesSelector(order)
            .filter { it.pdaVisible }
            .map { AttributeUiModel(LocalizedAttribute(it), editable && it.pdaEditable) }
    }
    val hasAttributesFlag: LiveData<Boolean> = attributesLiveData.mapLiveData { it.isNotEmpty() }

    val detailsLiveData: LiveData<List<OrderInfoAdapter.OrderInfoData>> = orderLiveData.mapLiveData { order ->
        val entity = order.orderEntity
        // Rows whose source is missing are dropped, giving zero to two rows. The cost row also
        // needs pricesEnabled to be set.
        listOfNotNull(
            entity.clientName?.let { OrderInfoAdapter.OrderInfoData(localization.getString(R.string.name), it) },
            entity.cost?.takeIf { settings.pricesEnabled }?.let {
                OrderInfoAdapter.OrderInfoData(localization.getString(R.string.cost_item), formatUtils.costLabel(it))
            }
        )
    }

    val itemsLiveData: LiveData<List<OrderInfoAdapter.OrderInfoData>> = orderLiveData.mapLiveData { order ->
        if (!settings.enableOrderItemsTab) return@mapLiveData emptyList()
        // An item counts as checked when its actual quantity reaches the expected one. For
        // example, quantities 2 of 2, 1 of 3 and 5 of 4 give the label "2/3".
        val checked = order.orderItems.count { it.actualQuantityNotNull >= it.quantityNotNull }
        listOf(
            OrderInfoAdapter.OrderInfoData(localization.getString(R.string.items), "$checked/${order.orderItems.size}") {
                sendLog(OrderScreenEvent.ClickItems)
                pendingNavigation.value = NavigationInfo.NavigateWithDirections(
                    OrderDetailsFragmentDirections.actionItems(orderReference, routePointReference, routeReference)
                )
            }
        )
    }

    /**
     * This always emits null once the order has loaded.
     */
    override val title: LiveData<String?> = orderLiveData.mapLiveData { null }
    override val price: LiveData<String?> = routePointLiveData.mapLiveData { formatUtils.scheduledTimeLabel(it.routePointEntity) }
    override val activeOrderState: LiveData<OrderIcon> =
        orderLiveData.mapLiveData { OrderIcons.getIconForOrder(it.orderEntity, orderIndex) }
    /**
     * The menu id is the action's ordinal. onMenuOptionSelected turns it back by indexing
     * OrderActionName.values, so both must follow the same order, and null actions never reach the
     * menu.
     */
    override val menuOptions: LiveData<List<MenuOptionsSettings>> = orderLiveData.mapLiveData { order ->
        orderLifecycleUtils.getAvailableActions(order).filterNotNull().map { action ->
            MenuOptionsSettings(action.ordinal, formatUtils.actionLabel(action))
        }
    }
    override val navigatorVisible: LiveData<Boolean> = orderLiveData.mapLiveData(OrderDetailsViewModel.DrivingOrderPredicate)
    override val timerVisible: LiveData<Boolean> = orderLiveData.mapLiveData(OrderDetailsViewModel.DrivingStatusPredicate)

    /**
     * The sequence is stored before the same-order check, but the icon only picks it up on the
     * next order emission.
     */
    fun setReferences(orderReference: String, locationReference: String, routeReference: String, sequence: Int) {
        orderIndex = sequence
        // Coming back to the same order only re-emits the map provider.
        if (this.orderReference == orderReference && this.routePointReference == locationReference &&
            this.routeReference == routeReference
        ) {
            mapEvents.value = settings.mapProvider
            return
        }
        this.orderReference = orderReference
        this.routePointReference = locationReference
        this.routeReference = routeReference
        // The attachments source is replaced before the references are pushed, so it already
        // points at the new order when the order streams update.
        attachmentsLiveData = mxDb.attachmentDao().getAttachmentsSize(orderReference)
        orderReferenceLiveData.value = orderReference
        routeReferenceLiveData.value = routeReference
        routePointReferenceLiveData.value = locationReference
        mapEvents.value = settings.mapProvider
    }

    protected fun setSelectedAction(action: OrderActionName?) {
        selectedAction = action
    }

    /**
     * Once the order reaches DONE the work goes on in the delivery screen.
     */
    protected fun openOrderNavigationFor() {
        pendingNavigation.value =
            navigationUtils.toOrderDetails(orderReference, routePointReference, routeReference, orderIndex)
    }

    /**
     * Marks the customer location as verified and keeps the last fix for the next action.
     */
    protected fun verifyArrivalLocationFor() {
        // Without a last location this returns early. The order is then not marked verified and
        // any earlier verifiedLocation stays as it was.
        val location = provider.getLastLocation() ?: return
        // This only sets the flag on the loaded record, and nothing in this method writes it back.
        currentOrder?.orderEntity?.location?.verified = true
        verifiedLocation = LatLng(location.latitude, location.longitude)
    }

    protected fun trackButtonClickFor(trackingName: String) {
        firebaseAnalyticsLog.logEvent(trackingName)
    }

    protected fun handleOrderActionFor(order: OrderRecord, action: OrderActionName) {
        // Only the first signature is passed on, wrapped in a new MutableLiveData, or null when
        // the order has none.
        val handled = OrderNavigation.handleOrderAction(
            settings,
            order.signature.firstOrNull()?.let { MutableLiveData(it) },
            orderEvents,
            orderActionProcessor,
            routePointReference,
            routeReferenceLiveData,
            order,
            javaClass.name,
            action,
            verifiedLocation
        )
        // This is cleared whatever the result, so a verified location is sent with at most one
        // action.
        verifiedLocation = null
        if (!handled) return
        navigationEvents.value = Unit
        // A stopped action also leaves the order screen, after the refresh event has fired.
        if (action.isStopped) {
            pendingNavigation.value = NavigationInfo.NavigateWithAction { navController ->
                OrderNavigation.navigateUpFromOrder(navController, routeLiveData.value, routePointReference, orderReference)
            }
        }
    }

    fun trackAdditionalAttribute() = sendLog(OrderScreenEvent.ClickAdditionalAttribute)

    fun trackOpenScreen() = sendLog(OrderScreenEvent.OpenOrderScreen)

    fun trackCallContact() = sendLog(OrderScreenEvent.ClickCallContact)

    fun openAttachments() {
        sendLog(OrderScreenEvent.ClickAttachment)
        val empty = (attachmentsLiveData.value ?: 0) == 0
        pendingNavigation.value = NavigationInfo.NavigateWithDirections(
            OrderDetailsFragmentDirections.actionAttachments(routeReference, orderReference, routePointReference, empty)
        )
    }

    /**
     * This suspends for as long as the flow keeps emitting, so it only reacts while the caller's
     * coroutine is active.
     */
    suspend fun observeJobChannel() = jobsProvider.stateFlow.collect { event ->
        when (event) {
            is JobsState.Updated -> handleScheduleUpdated(orderEvents)
            is JobsState.NewRun -> handleScheduleNew(orderEvents)
            is JobsState.Removed -> {
                // A deleted route takes priority over a deleted order. An event listing both the
                // current route and the current order gives ROUTE_DELETED, and one listing neither
                // gives SCHEDULE_CHANGED.
                orderEvents.value = when {
                    event.routes.any { it == routeReference } -> AlertType.ROUTE_DELETED
                    event.orders.any { it == orderReference } -> AlertType.ORDER_DELETED
                    else -> AlertType.SCHEDULE_CHANGED
                }
            }
            else -> Unit
        }
    }

    fun disposeJobSubject() {
        // clear() disposes the held subscriptions but keeps the container usable. In contrast,
        // dispose() in onCleared makes it dispose anything added later.
        disposables.clear()
    }

    fun reportConnection(isConnected: Boolean) {
        // The connection state is stored as the string "true" or "false".
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, isConnected.toString())
    }

    override fun sendLog(
        nameOfEvent: OrderScreenEvent,
        inTimeIsNeed: Boolean,
        itemsNumberIsNeed: Boolean,
        fixedAmountIsNeed: Boolean,
        navigatorIsNeed: Boolean,
        backPressSubject: SubjectHolder?,
        allocationIndex: Int
    ) {
        // This waits for one order value and then one route point value. The event is logged only
        // if the order has time windows; otherwise nothing is logged.
        orderLiveData.observeOnce { order ->
            routePointLiveData.observeOnce { routePoint ->
                if (order.orderEntity.timeWindows.isNotEmpty()) {
                    logOrderEvent(
                        routePoint, order, firebaseAnalyticsLog, nameOfEvent.name,
                        addInTimeParam = inTimeIsNeed,
                        addInCompleteParam = fixedAmountIsNeed,
                        addIncludeNavigatorParam = navigatorIsNeed,
                        addItemsNumParam = itemsNumberIsNeed,
                        updater = backPressSubject
                    )
                }
            }
        }
    }

    /**
     * The postpone button of the suspend dialog opens the first other point that is on route.
     */
    override fun onStart() {
        val route = routeLiveData.value ?: return
        // The index starts at 1 and grows by each skipped point's allocation count. For example,
        // if the current point has 2 allocations and the next, off-route point has 1, an on-route
        // third point opens with index 4.
        var index = 1
        route.routePoints.forEach {
            if (it.routePointEntity.reference != routePointReference && it.routePointEntity.uiStatus.isOnRoute) {
                pendingNavigation.value = navigationUtils.toRoutePoint(it, index)
                return
            }
            index += it.allocations.size
        }
    }

    /**
     * The confirming button of the verification dialog sends the action with the location.
     */
    override fun onStop() {
        // Verifying first lets the action carry the location. If the order is not loaded yet, the
        // stored location waits for the next handled action.
        verifyArrivalLocationFor()
        val order = currentOrder ?: return
        selectedAction?.let { handleOrderActionFor(order, it) }
    }

    override fun onDestroy() {
        // The route is read when navigation runs and may still be null at that point.
        pendingNavigation.value = NavigationInfo.NavigateWithAction { navController ->
            OrderNavigation.navigateUpFromOrder(navController, routeLiveData.value, routePointReference, orderReference)
        }
    }

    override fun onBackPressed() {
        firebaseAnalyticsLog.logEvent("navigation_launch")
        // This reads the stored count and writes it back plus one, so two launches in a row give a
        // count higher by 2.
        settingsEditor.setNavigationLaunches(settings.navigationLaunches + 1).apply()
    }

    override fun onCancel() {
        // Nothing is emitted when there is no last location.
        locationProvider.getLastLocation()?.let { locationEvents.value = it }
    }

    override fun onConfirm() {
        val order = currentOrder ?: return
        selectedAction?.let { handleOrderActionFor(order, it) }
    }

    override fun onMenuOptionSelected(id: Int) {
        // An id outside the known actions is ignored. FAILED only opens the fail-reason screen and
        // DECLINE does nothing, while any other action is handled at once without using
        // selectedAction.
        val action = OrderActionName.values.getOrNull(id) ?: return
        when (action) {
            OrderActionName.FAILED -> pendingNavigation.value =
                orderFailReasonDestination(orderReference, routeReference, routePointReference)
            OrderActionName.DECLINE -> Unit
            else -> currentOrder?.let { handleOrderActionFor(it, action) }
        }
    }

    override fun onRefresh() {
        routePointLiveData.value?.let {
            // postValue allows a call from any thread. The pair may hold a null location when
            // there is no fix yet.
            pointLocationEvents.postValue(Pair(it.routePointEntity.point, locationProvider.getLastLocation()))
        }
    }

    /**
     * Dismissing the verification dialog goes on with the action, without the location.
     */
    override fun onOrderEvent(event: AlertType) {
        if (event == AlertType.VERIFICATION_DIALOG) {
            val order = currentOrder ?: return
            selectedAction?.let { handleOrderActionFor(order, it) }
        }
    }

    override fun onCleared() {
        // After this, any disposable added to the container is disposed at once.
        disposables.dispose()
    }
}
