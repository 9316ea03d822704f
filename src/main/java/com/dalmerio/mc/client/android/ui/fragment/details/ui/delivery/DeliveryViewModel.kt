/*
 * Drives the delivery screen for one order on a route point. `load` posts the order and route
 * references into `MutableLiveData` inputs, and `switchMap` chains turn them into repository and
 * DAO queries. Those results are mapped into the name, contact, actions, attributes, signature and
 * item-count streams that the screen observes. Click handlers publish navigation, alerts and
 * analytics through single-shot events. Delivering needs `load` plus `setOrderRecord` and
 * `setRouteRecord` first: `tryDeliver` validates attributes, signature and items, then hands the
 * next lifecycle action to `OrderNavigation.handleOrderAction`.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.orderactions.OrderNavigation
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.OrderActionsViewModel
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.JobsState
import com.dalmerio.mc.client.android.http.model.DataType
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.log.AnalyticsProvider
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.AttributeUiModel
import com.dalmerio.mc.client.android.model.ClientInfo
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.LocalizedAttribute
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.ObservableLiveData
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.OrderIcons
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.events.OrderEditEvent
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.handleScheduleNew
import com.dalmerio.mc.client.android.util.handleScheduleUpdated
import com.dalmerio.mc.client.android.util.isGreaterThanNull
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.orderFailReasonDestination
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.runAsync
import com.dalmerio.mc.client.android.util.slf4jLogger
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import java.util.Date

class DeliveryViewModel(
    private val mxDb: MxDb,
    private val routesRepository: RouteRepository,
    private val orderActionProcessor: OrderActionProcessor,
    private val orderLifecycleUtils: OrderActionPolicy,
    private val settings: AppSettings,
    private val formatUtils: FormatUtils,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val jobsProvider: JobsProvider,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * These three references are assigned only in `updateReferences`, which `load` calls. Any
     * click handler or job-state handler that reads them before `load` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var orderReference: String
    private lateinit var routeReference: String
    private lateinit var routePointReference: String
    /**
     * These are filled from outside by `setOrderRecord` and `setRouteRecord`, not from the
     * LiveData chains below. `tryDeliver` does nothing while either is null.
     */
    private var orderRecord: OrderRecord? = null
    private var routeRecord: RouteRecord? = null
    /**
     * `updateReferences` assigns a new DAO query here each time the references change. Observers
     * of an earlier instance keep seeing the old order's count.
     */
    lateinit var attachmentsLiveData: LiveData<Int>

    /**
     * Passed to `OrderIcons` when the order record emits. It stays 1 until `load` supplies the
     * position.
     */
    private var orderIndex = 1

    // Events & LiveData
    val navigateEventLive = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<String>()
    private val navigationEvent = SingleLiveEvent<NavigationInfo>()
    val alertEvent = SingleLiveEvent<AlertType>()
    /**
     * Read-only view of `navigationEvent`, so only this class can publish navigation.
     */
    val navigationEventLive: LiveData<NavigationInfo> = navigationEvent

    /**
     * Input streams for the query chains: nothing below emits until `load` posts a reference into
     * them.
     */
    private val routeReferenceLive = MutableLiveData<String>()
    private val orderReferenceLive = MutableLiveData<String>()
    private val signatureOrderIdLive = MutableLiveData<String>()
    private val deliverEnabledLive = MutableLiveData<Boolean>()

    // LiveData bindings for UI state
    val deliverEnabled: LiveData<Boolean> get() = deliverEnabledLive

    /**
     * `switchMapLiveData` drops the previous repository query and subscribes to a new one whenever
     * the route reference changes.
     */
    val routeRecordData: ObservableLiveData<RouteRecord> =
        routeReferenceLive.switchMapLiveData { routesRepository.getRoute(it) }.nonNull()
    /**
     * Reads `routePointReference` at emission time, so it matches the reference last set by
     * `updateReferences`. Emits null when the route has no point with that reference.
     */
    private val routePointRecord = routeRecordData.mapLiveData { routeRecord ->
        routeRecord.routePoints.firstOrNull { routePoint ->
            routePoint.routePointEntity.reference == routePointReference
        }
    }
    val orderRecordData: ObservableLiveData<OrderRecord> =
        orderReferenceLive.switchMapLiveData { routesRepository.getOrder(it) }.nonNull()

    val orderNameLiveData = orderRecordData.mapLiveData { orderRecord -> orderRecord.orderEntity.name.orEmpty() }
    val instructions: LiveData<String> =
        orderRecordData.mapLiveData { orderRecord -> orderRecord.orderEntity.instructions }.nonNull()
    val contact = orderRecordData.mapLiveData { orderRecord ->
        ClientInfo(
            orderRecord.orderEntity.contactPerson,
            orderRecord.orderEntity.contactPhone
        )
    }
    val orderEntity = orderRecordData.mapLiveData { orderRecord -> orderRecord.orderEntity }
    /**
     * Each action's enum ordinal becomes the menu id, and `onMenuOptionSelected` maps the id back
     * with `OrderActionName.values()`. For example, an action with ordinal 3 yields id 3 and is
     * resolved as `values()[3]`.
     */
    val actionsLiveData = orderRecordData.mapLiveData { orderRecord ->
        orderLifecycleUtils.getAvailableActions(orderRecord).filterNotNull().map { action ->
            OrderActionsViewModel.MenuOptionsSettings(
                action.ordinal,
                formatUtils.actionLabel(action)
            )
        }
    }
    /**
     * `orderIndex` is read when the record emits, which is why `load` sets the index before
     * posting the order reference.
     */
    val orderIconLiveData = orderRecordData.mapLiveData { orderRecord ->
        OrderIcons.getIconForOrder(orderRecord.orderEntity, orderIndex)
    }

    private val attributeListLiveData = orderRecordData.mapLiveData { orderRecord -> orderRecord.attributes }

    val orderDataLoading = SingleLiveEvent<Boolean>()
    /**
     * An attribute is editable only when it is `pdaEditable` and the current order status is
     * non-terminal. A missing order or status counts as terminal because of the `== true`
     * comparison.
     */
    val attributeUiModels = attributeListLiveData.mapLiveData { attributes ->
        val isOrderNotTerminal = orderRecordData.value?.orderEntity?.uiStatus?.isNotTerminal == true
        val list = attributes.filter { it.pdaVisible }
            .map { LocalizedAttribute(it) }
            .map { attribute ->
                if (attribute.entity.dataType == DataType.BOOLEAN) {
                    // Writes a normalised boolean string back into the entity. `toBoolean` is
                    // case-insensitive, so "TRUE" becomes "true", while null or any other text
                    // becomes "false".
                    attribute.entity.value = (attribute.entity.value?.toBoolean() == true).toString()
                }
                val enable = isOrderNotTerminal && attribute.entity.pdaEditable
                return@map AttributeUiModel(
                    attribute,
                    enable
                )
            }

        // Emits true only when at least one visible attribute exists, and false for an empty list.
        orderDataLoading.value = list.isNotEmpty()
        return@mapLiveData list
    }

    /**
     * Same LiveData under a second name. `updateAttributeValue`, `saveOrder` and validation all
     * mutate or read its current list instance.
     */
    private val attributesLiveData = attributeListLiveData
    private val signatureRequiredLiveData = MutableLiveData<Boolean>()
    private val invalidAttributesAndItemsLiveData = MutableLiveData<List<Int>>()
    val signatureRequired: MutableLiveData<Boolean> = signatureRequiredLiveData
    val signatureError = SingleLiveEvent<Unit>()
    val invalidAttributesAndItems: LiveData<List<Int>> = invalidAttributesAndItemsLiveData

    private val signatureLiveData = signatureOrderIdLive.switchMapLiveData { mxDb.signatureDao().getSignature(it) }
    /**
     * Keyed by the order reference. It feeds the signature image and name, and `saveOrder` passes
     * it to `handleOrderAction`.
     */
    private val signatureLiveDataNonNull =
        orderReferenceLive.switchMap { mxDb.signatureDao().getSignature(it) }.nonNull()

    private val factCostLiveData = MutableLiveData<String>()
    val factCost: LiveData<String> = factCostLiveData
    /**
     * `validateAttributes` treats a null value here as "no signature captured yet".
     */
    val signature: MutableLiveData<String> =
        signatureLiveDataNonNull.map { signature -> signature.signatureBase64 }.nonNull()
    val signatureName: LiveData<String> =
        signatureLiveDataNonNull.map { signature -> signature.signatureName }.nonNull()

    /**
     * Counts every item on the order; this is the denominator of the count label.
     */
    private val orderItemsCount = orderRecordData.map { orderRecord -> orderRecord.orderItems.count() }.nonNull()
    /**
     * Counts only items in status CHECKED or ADDED_BY_DRIVER. For example, with 5 items, 2 CHECKED
     * and 1 ADDED_BY_DRIVER, this is 3 and the label reads "3/5".
     */
    private val uncheckedOrderItemsCount = orderRecordData.map { orderRecord ->
        orderRecord.orderItems.count { item -> item.status == OrderItemStatus.CHECKED || item.status == OrderItemStatus.ADDED_BY_DRIVER }
    }.nonNull()

    /**
     * Both sources post only when the other already has a value, so no label appears until both
     * counts have arrived. After that, a change to either count rebuilds the label.
     */
    val countLabelLiveData: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(uncheckedOrderItemsCount) { value ->
            if (value != null && orderItemsCount.value != null) {
                postValue("$value/${orderItemsCount.value}")
            }
        }

        addSource(orderItemsCount) { value ->
            if (uncheckedOrderItemsCount.value != null && value != null) {
                postValue("${uncheckedOrderItemsCount.value}/$value")
            }
        }
    }

    val orderItemsTabEvent = SingleLiveEvent<Unit>()
    private val disposables = CompositeDisposable()

    // Events
    suspend fun handleViewAction(action: () -> Unit) {
        // Switches to the main dispatcher, so callers running on background coroutines can touch
        // views or call `setValue` safely.
        withContext(dispatchers.mainDispatcher) { action() }
    }

    /**
     * The analytics event is logged later, once the observed records emit. Navigation to the
     * signature screen is posted immediately regardless.
     */
    fun onSignatureClick(routePointReference: String, orderReference: String) {
        postEvent(OrderEditEvent.ClickSignature)
        postNavigation(DeliveryFragmentDirections.actionSignature(routePointReference, orderReference))
    }

    fun onDeliverClick() {
        // The plain click skips the order-item check.
        tryDeliver(false)
    }

    fun onDeliverConfirmed() {
        // The confirmed path also requires every order item to be resolved.
        tryDeliver(true)
    }

    fun onAttachmentsClick() {
        val routeRef = routeReference
        val orderRef = orderReference
        val routePointRef = routePointReference
        // Uses only the latest cached attachment count and starts no new query.
        val hasNoAttachments = !attachmentsLiveData.value.isGreaterThanNull()
        val dirs = DeliveryFragmentDirections.actionAttachments(routeRef, orderRef, routePointRef, hasNoAttachments)
        postNavigation(dirs)
    }

    fun onItemsClick() {
        val dirs = DeliveryFragmentDirections.actionItems(orderReference, routePointReference, routeReference)
        postNavigation(dirs)
    }

    fun onAdditionalAttributeClick() {
        postEvent(OrderEditEvent.ClickAdditionalAttribute)
    }

    /**
     * Navigates up using the record from `setRouteRecord`, which may still be null.
     */
    fun onOrderBackClick() {
        navigationEvent.value = NavigationInfo.NavigateWithAction { navController ->
            OrderNavigation.navigateUpFromOrder(navController, routeRecord, routePointReference, orderReference)
        }
    }

    /**
     * Ids outside the enum range are ignored. FAILED opens the fail-reason screen, DECLINE does
     * nothing, and any other action runs without a signature.
     */
    fun onMenuOptionSelected(id: Int) {
        if (id < 0 || OrderActionName.Companion.values.size <= id) return

        when (val action = OrderActionName.values()[id]) {
            OrderActionName.FAILED -> navigationEvent.value = orderFailReasonDestination(orderReference, routeReference, routePointReference)
            OrderActionName.DECLINE -> {}
            else -> {
                // Silently does nothing while the order has not loaded yet.
                val orderRecordValue = orderRecordData.value ?: return
                val handled = OrderNavigation.handleOrderAction(
                    settings = settings,
                    signature = null,
                    alertEvent = alertEvent,
                    orderActionProcessor = orderActionProcessor,
                    routePointReference = routePointReference,
                    orderReferenceLiveData = routeReferenceLive,
                    routeRecord = orderRecordValue,
                    clz = this.javaClass.name,
                    action = action
                )
                // Leaves the order screen only when the action was handled and puts the order in a
                // stopped state.
                if (handled && action.isStopped) {
                    navigationEvent.postValue(NavigationInfo.NavigateWithAction { navController ->
                        OrderNavigation.navigateUpFromOrder(navController, routeRecordData.value, routePointReference, orderReference)
                    })
                }
            }
        }
    }

    /**
     * Upserts the whole current attribute list on the default dispatcher. Does nothing before
     * attributes have loaded.
     */
    private suspend fun saveAttributesToDb() {
        attributesLiveData.value?.let { list ->
            withContext(dispatchers.defaultDispatcher) { mxDb.attributeDao().upsert(list) }
        }
    }

    /**
     * Copies the edited value onto the list entry with the same id, then saves the whole list. For
     * example, editing id 7 to "abc" changes only that entry before the upsert. Unknown ids are
     * dropped without saving.
     */
    suspend fun updateAttributeValue(attributeEntity: LocalizedAttribute) {
        val mutableAttributeEntities = attributesLiveData.value
        val attributeFound = mutableAttributeEntities?.find { localUnit ->
            localUnit.id == attributeEntity.entity.id
        } ?: return

        when (val index = mutableAttributeEntities.indexOf(attributeFound)) {
            -1 -> return
            else -> mutableAttributeEntities[index].value = attributeEntity.entity.value
        }
        saveAttributesToDb()
    }

    /**
     * The order of steps matters: the index is set before the order reference is posted, so the
     * icon uses the new position. `deliverEnabled` simply mirrors the signature-blocking setting.
     */
    fun load(orderRef: String, routePointRef: String, routeRef: String, index: Int) {
        this.orderIndex = index
        setOrderReference(orderRef)
        updateReferences(orderRef, routePointRef, routeRef)
        loadFactCost(orderRef)
        if (settings.enableOrderItemsTab) {
            orderItemsTabEvent.clear()
        }
        deliverEnabledLive.postValue(settings.isBlockCompletingWithoutSignature)
    }

    /**
     * Text that does not parse as a number stores a null cost, for example "12.5" becomes 12.5 and
     * "abc" clears the value. The database read-modify-write runs asynchronously and stops if no
     * order reference or row exists.
     */
    fun editFactCost(cost: String) {
        postEvent(OrderEditEvent.EditActualCost, cost.toDoubleOrNull())
        runAsync(onError = { it.message?.let { message -> message.logError(logTag, it) } }, action = {
            val orderReference = orderReferenceLive.value ?: return@runAsync
            val order = mxDb.orderDao().getOrderSync(orderReference) ?: return@runAsync
            order.factCost = cost.toDoubleOrNull()
            mxDb.orderDao().update(order)
            slf4jLogger.logOrderStatusChange(
                "Cost change",
                order.reference,
                order.status.status
            )
        })
    }

    /**
     * Suspends for as long as the flow is collected. Callers should launch it in a scope that is
     * cancelled with the screen.
     */
    suspend fun observeJobChannel() {
        jobsProvider.stateFlow.collect { e ->
            e.toString().logDebug("JobChannel Delivery")
            when (e) {
                is JobsState.NoChange -> {}
                is JobsState.Updated -> handleScheduleUpdated(alertEvent)
                is JobsState.NewRun -> handleScheduleNew(alertEvent)
                is JobsState.Removed -> handleJobState(e)
                else -> {}
            }
        }
    }

    // Lifecycle
    override fun onCleared() {
        disposables.clear()
    }

    // Private helpers
    private fun formatDateTimeValue(attributeEntity: AttributeEntity) {
        if (attributeEntity.dataType == DataType.DATETIME) {
            val value = attributeEntity.value?.let { formatUtils.toEpochMillis(it) } ?: Date().time.toString()
            attributeEntity.value = value
        }
    }

    private fun postNavigation(directions: NavDirections) {
        navigationEvent.value = NavigationInfo.NavigateWithDirections(directions)
    }

    private fun handleJobState(state: JobsState.Removed) {
        // Route deletion takes priority over order deletion. If both appear, ROUTE_DELETED is
        // shown; if neither matches this screen, SCHEDULE_CHANGED is shown.
        val routeDeleted = state.routes.any { it == routeReference }
        val alert = when {
            routeDeleted -> AlertType.ROUTE_DELETED
            state.orders.any { it == orderReference } -> AlertType.ORDER_DELETED
            else -> AlertType.SCHEDULE_CHANGED
        }
        alertEvent.value = alert
    }

    /**
     * Runs only when fact cost is enabled. A stored 12.5 is posted as "12.5", and a null cost
     * leaves the field's previous value in place.
     */
    private fun loadFactCost(orderReference: String) {
        if (settings.isFactCostEnabled) {
            navigateEventLive.clear()
            runAsync(onError = { it.message?.let { message -> message.logError(logTag, it) } }, action = {
                val order = mxDb.orderDao().getOrderSync(orderReference) ?: return@runAsync
                order.factCost?.let {
                    factCostLiveData.postValue(it.toString())
                }
            })
        }
    }

    /**
     * Returns early when all three references are unchanged, avoiding re-posting the query inputs
     * and creating a new attachments query. The order stream is posted separately by
     * `setOrderReference` either way.
     */
    private fun updateReferences(orderReference: String, routePointReference: String, routeReference: String) {
        val isSameOrder = ::orderReference.isInitialized && this.orderReference == orderReference
        val isSameRoutePoint = ::routePointReference.isInitialized && this.routePointReference == routePointReference
        val isSameRoute = routeReferenceLive.value == routeReference
        if (isSameOrder && isSameRoutePoint && isSameRoute) return

        this.orderReference = orderReference
        this.routeReference = routeReference
        this.routePointReference = routePointReference
        routeReferenceLive.postValue(routeReference)
        signatureOrderIdLive.postValue(orderReference)

        attachmentsLiveData = mxDb.attachmentDao().getAttachmentsSize(orderReference)
    }

    private fun setOrderReference(orderReference: String) {
        orderReferenceLive.postValue(orderReference)
    }

    /**
     * DATETIME attributes are normalised and attached to the record before processing. The next
     * action comes from the lifecycle policy and defaults to DONE when none applies.
     */
    private fun saveOrder(orderRecord: OrderRecord) {
        attributesLiveData.value?.let { attrs ->
            attrs.forEach { attr -> formatDateTimeValue(attr) }
            orderRecord.attributes = attrs
        }
        val action = orderLifecycleUtils.getNextAction(orderRecord) ?: OrderActionName.DONE
        val handled = OrderNavigation.handleOrderAction(
            settings = settings,
            signature = signatureLiveDataNonNull,
            alertEvent = alertEvent,
            orderActionProcessor = orderActionProcessor,
            routePointReference = routePointReference,
            orderReferenceLiveData = routeReferenceLive,
            routeRecord = orderRecord,
            clz = this.javaClass.name,
            action = action
        )
        // Completion is logged to analytics and the screen navigates up only for handled actions
        // that stop the order.
        if (handled && action.isStopped) {
            firebaseAnalyticsLog.logEvent("order_complete")
            navigationEvent.value = NavigationInfo.NavigateWithAction { navController ->
                OrderNavigation.navigateUpFromOrder(navController, routeRecord, routePointReference, orderReference)
            }
        }
    }

    /**
     * Waits for one emission each of the order, the route point and the route. The event is logged
     * only when the route point exists and the order has at least one time window; otherwise
     * nothing is recorded.
     */
    private fun postEvent(nameOfEvent: OrderEditEvent, actualCost: Double? = null, inTimeIsNeed: Boolean = false) {
        orderRecordData.observeOnce { order ->
            routePointRecord.observeOnce { routePoint ->
                if (routePoint != null) {
                    routeRecordData.observeOnce {
                        if (order.orderEntity.timeWindows.isNotEmpty()) {
                            logOrderEvent(
                                routePointRecord = routePoint,
                                orderRecord = order,
                                firebaseAnalyticsLog = firebaseAnalyticsLog,
                                nameOfEvent = nameOfEvent.name,
                                addInTimeParam = inTimeIsNeed,
                                additionalCost = actualCost
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the ids of required attributes whose value is blank so the UI can highlight them. For
     * example, a blank required id 4 with a signature present and items complete posts [4] and
     * returns false.
     */
    private fun validateAttributes(isNeedToCheckItems: Boolean): Boolean {
        val invalidAttributes = attributesLiveData.value
            ?.filter { it.pdaRequired && it.value.isNullOrBlank() }
            ?.map { it.id }
            ?: emptyList()
        invalidAttributesAndItemsLiveData.postValue(invalidAttributes)

        // Signature blocking is reported independently of the attribute result, so the user sees
        // both problems at once.
        val blockedBySignature = settings.isBlockCompletingWithoutSignature && signature.value == null
        signatureRequiredLiveData.postValue(blockedBySignature)
        if (blockedBySignature) {
            alertEvent.postValue(AlertType.SIGNATURE_ERROR)
            signatureError.postValue(Unit)
        }

        // Items are checked only when requested; a failed check means the order cannot be
        // delivered.
        val filledItems = isNeedToCheckItems && !checkOrderItems()
        return invalidAttributes.isEmpty() && !blockedBySignature && !filledItems
    }

    /**
     * Passes when the items tab is disabled or no order has loaded. Fails when an item is
     * NOT_CHECKED, short of its quantity and has no fail reason: for example, 8 of 10 with no
     * reason blocks delivery, while the same item with a reason passes.
     */
    private fun checkOrderItems(): Boolean {
        if (!settings.enableOrderItemsTab) return true
        val order = orderRecordData.value ?: return true
        val allItemsFilled = order.orderItems?.none { item ->
            item.actualQuantityNotNull < item.quantityNotNull &&
                    item.failReason == null &&
                    item.status == OrderItemStatus.NOT_CHECKED
        } ?: true
        if (!allItemsFilled) {
            alertEvent.value = AlertType.ITEMS_NOT_FILLED
            return false
        }
        return true
    }

    /**
     * Validation runs before the route check, so errors are posted even when no route record has
     * been set.
     */
    private fun tryDeliver(isNeedToCheckItems: Boolean) {
        val order = orderRecord ?: return
        if (!validateAttributes(isNeedToCheckItems)) return
        if (routeRecord == null) return
        postEvent(OrderEditEvent.ClickDeliveredOrder)
        saveOrder(order)
    }

    // Public utilities
    fun setRouteRecord(routeRecord: RouteRecord) {
        // Also stores the route reference with the analytics provider.
        this.routeRecord = routeRecord
        AnalyticsProvider.getInstance().setRouteReference(routeRecord.routeEntity.reference)
    }

    fun setOrderRecord(orderRecord: OrderRecord) {
        this.orderRecord = orderRecord
        AnalyticsProvider.getInstance().setOrderRecord(orderRecord)
    }
}
