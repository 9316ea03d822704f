/*
 * Builds the order details screen state on top of ArrivalVerificationViewModel by turning its
 * order, route point and route LiveData into the action button and the arrival-time subtitle.
 * OrderActionMapper asks orderLifecycleUtils for the order's next action and wraps it in
 * ActionButtonSettings. The button's click listener runs the arrival location checks before
 * handleOrderAction passes the action to handleOrderActionFor. The nested selectors, predicates
 * and observers are small function objects over the same records. Attribute edits change the
 * entities held by currentOrder in place and are then upserted on the IO dispatcher.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.ClientInfo
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.LocalizedAttribute
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.events.OrderScreenEvent
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.OrderActionsViewModel.ActionButtonSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every constructor argument goes to the base class unchanged, including both LocationProvider
 * instances, locationProvider and provider, in their declared order.
 */
@SuppressLint(value = ["StaticFieldLeak"])
open class OrderDetailsViewModel(
    routesRepository: RouteRepository,
    formatUtils: FormatUtils,
    localization: LocalizationUtils,
    settings: AppSettings,
    orderLifecycleUtils: OrderActionPolicy,
    locationProvider: LocationProvider,
    orderActionProcessor: OrderActionProcessor,
    navigationUtils: RunNavigator,
    firebaseAnalyticsLog: AnalyticsLogger,
    subjectHolder: SubjectHolder,
    mxDb: MxDb,
    provider: LocationProvider,
    settingsEditor: AppSettings.SettingsEditor,
    jobsProvider: JobsProvider,
    dispatchers: CoroutineDispatchers
) : ArrivalVerificationViewModel(
    routesRepository, formatUtils, localization, settings, orderLifecycleUtils, locationProvider,
    orderActionProcessor, navigationUtils, firebaseAnalyticsLog, subjectHolder, mxDb, provider,
    settingsEditor, jobsProvider, dispatchers
) {

    /**
     * Returns the order's own attribute list, not a copy, so callers that change its entries
     * change the loaded record.
     */
    object OrderAttributesSelector : (OrderRecord) -> List<AttributeEntity> {
        override fun invoke(order: OrderRecord): List<AttributeEntity> {
            return order.attributes
        }
    }

    /**
     * Uses the most recently loaded order when there is one, so the action applies to current data
     * rather than to the record captured when the button was built; the captured record is used
     * only when currentOrder is null.
     */
    private fun handleOrderAction(record: OrderRecord, action: OrderActionName) {
        val current: OrderRecord = currentOrder ?: record
        handleOrderActionFor(current, action)
    }

    /**
     * Runs a chain of observeOnce calls, first on the route point and then on the route, and logs
     * a back-to-run event once the chain completes; the flag values are passed unchanged to
     * logOrderEvent.
     */
    inner class OrderCallback(
        val screenEvent: OrderScreenEvent,
        private val add: Boolean,
        private val shouldTrack: Boolean,
        private val dropWarning: Boolean,
        private val popToMainScreen: Boolean,
        private val subjectHolder: SubjectHolder
    ) : (OrderRecord) -> Unit {

        override fun invoke(order: OrderRecord) {
            // Captures the order so the nested callbacks can still reach it after the route point
            // and route have arrived.
            routePointLiveData.observeOnce(RoutePointCallback(order))
        }

        inner class RoutePointCallback(val order: OrderRecord) : (RoutePointRecord) -> Unit {
            override fun invoke(routePoint: RoutePointRecord) {
                // Waits for the route before logging, passing the route point along through the
                // constructor.
                routeLiveData.observeOnce(BackToRunRouteCallback(routePoint))
            }

            inner class BackToRunRouteCallback(
                private val routePoint: RoutePointRecord
            ) : (RouteRecord) -> Unit {
                override fun invoke(route: RouteRecord) {

                    // Only orders with time windows are logged as a return to the run
                    if (!order.orderEntity.timeWindows.isEmpty()) {
                        // The screen event name is the source and BackToRun is the event name;
                        // disposables::add hands any subscription created by the logger to the
                        // view model's disposables.
                        logOrderEvent(
                            routePoint, order, firebaseAnalyticsLog,
                            screenEvent.name,
                            OrderScreenEvent.BackToRun.name,
                            add, shouldTrack, dropWarning, popToMainScreen,
                            subjectHolder, disposables::add
                        )
                    }
                }
            }
        }
    }

    /**
     * True only for orders whose UI status is DRIVING.
     */
    object DrivingOrderPredicate : (OrderRecord) -> Boolean {
        override fun invoke(order: OrderRecord): Boolean {
            return order.orderEntity.uiStatus == OrderUiStatus.DRIVING
        }
    }

    /**
     * Gives the same result as DrivingOrderPredicate for every order.
     */
    object DrivingStatusPredicate : (OrderRecord) -> Boolean {
        override fun invoke(order: OrderRecord): Boolean {
            return order.orderEntity.uiStatus == OrderUiStatus.DRIVING
        }
    }

    /**
     * True when no allocation at the route point refers to this order's reference, so a route
     * point with no allocations also yields true.
     */
    class OrderNotAllocatedPredicate(private val order: OrderRecord) : (RoutePointRecord) -> Boolean {
        override fun invoke(routePoint: RoutePointRecord): Boolean {
            return !routePoint.allocations.any {
                it.allocationEntity.orderReference == order.orderEntity.reference
            }
        }
    }

    /**
     * Maps a missing order name to an empty string so the result is never null.
     */
    object OrderNameSelector : (OrderRecord) -> String {
        override fun invoke(order: OrderRecord): String {
            return order.orderEntity.name ?: ""
        }
    }

    /**
     * Null when the order has no location or the location has no name.
     */
    object CustomerLocationNameSelector : (OrderRecord) -> String? {
        override fun invoke(order: OrderRecord): String? {
            return order.orderEntity.location?.name
        }
    }

    object RoutePointAddressSelector : (RoutePointRecord) -> String {
        override fun invoke(routePoint: RoutePointRecord): String {
            return routePoint.routePointEntity.point.address
        }
    }

    /**
     * True when the route point has at least one allocation, whichever orders those allocations
     * belong to.
     */
    object AllocatedRoutePointPredicate : (RoutePointRecord) -> Boolean {
        override fun invoke(routePoint: RoutePointRecord): Boolean {
            return routePoint.allocations.isNotEmpty()
        }
    }

    /**
     * Uses the same rule as OrderNotAllocatedPredicate: true unless some allocation matches the
     * order reference.
     */
    class UnallocatedRoutePointPredicate(private val order: OrderRecord) : (RoutePointRecord) -> Boolean {
        override fun invoke(routePoint: RoutePointRecord): Boolean {
            return !routePoint.allocations.any {
                it.allocationEntity.orderReference == order.orderEntity.reference
            }
        }
    }

    /**
     * Builds a ClientInfo from the contact person and phone on the order entity.
     */
    object OrderContactSelector : (OrderRecord) -> ClientInfo {
        override fun invoke(order: OrderRecord): ClientInfo {
            val info = order.orderEntity.run {
                ClientInfo(contactPerson, contactPhone)
            }
            return info
        }
    }

    /**
     * Ignores the emitted value and rebuilds the label from the current values of both sources. It
     * publishes nothing until both are non-null. An empty location name such as "" with the
     * address "Main St" gives AddressResponse("Main St"); a non-empty name gives a
     * CustomerLocationResponse holding both values.
     */
    class StringPairObserver<T>(
        private val customerLocationNameLiveData: LiveData<String?>,
        private val addressNameLiveData: LiveData<String?>,
        private val addressLiveData: MediatorLiveData<Any>
    ) : Observer<T> {
        override fun onChanged(value: T) {
            val customerLocationName = customerLocationNameLiveData.value
            if (customerLocationName != null) {
                val addressName = addressNameLiveData.value
                if (addressName != null) {
                    addressLiveData.value = if (customerLocationName.isEmpty()) {
                        AddressResponse(addressName)
                    } else {
                        CustomerLocationResponse(customerLocationName, addressName)
                    }
                }
            }
        }
    }

    /**
     * Applies the same rule as StringPairObserver, but as a non-generic Observer of Any?, so one
     * instance can be registered on sources of different types.
     */
    class CustomerLabelObserver(
        private val customerLocationNameLiveData: LiveData<String?>,
        private val addressNameLiveData: LiveData<String?>,
        private val addressLiveData: MediatorLiveData<Any>
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val customerLocationName = customerLocationNameLiveData.value
            if (customerLocationName != null) {
                val addressName = addressNameLiveData.value
                if (addressName != null) {
                    addressLiveData.value = if (customerLocationName.isEmpty()) {
                        AddressResponse(addressName)
                    } else {
                        CustomerLocationResponse(customerLocationName, addressName)
                    }
                }
            }
        }
    }

    /**
     * Recomputes the arrival text only after both the route point and the order have values. It
     * uses the time-window label built from the order and the planned arrival time, and falls back
     * to the route point's requested time period when that label is null.
     */
    class ArrivalTimeObserver<T>(
        private val routePointLiveData: LiveData<RoutePointRecord>,
        private val orderLiveData: LiveData<OrderRecord>,
        private val arrivalTimeLiveData: MediatorLiveData<String>,
        private val viewModel: OrderDetailsViewModel
    ) : Observer<T> {
        override fun onChanged(value: T) {
            val routePoint = routePointLiveData.value
            if (routePoint != null) {
                val order = orderLiveData.value
                if (order != null) {
                    val arrivalTime: String? = viewModel.formatUtils.timeWindowLabel(
                        order.orderEntity,
                        routePoint.routePointEntity.planArrivalTime
                    )
                    arrivalTimeLiveData.value = arrivalTime
                        ?: viewModel.formatUtils.requestedTimePeriod(routePoint.routePointEntity)
                }
            }
        }
    }

    /**
     * Non-generic form of ArrivalTimeObserver, which lets one instance serve both the route point
     * source and the order source of arrivalTime.
     */
    class ArrivalTimeUpdateObserver(
        private val routePointLiveData: LiveData<RoutePointRecord>,
        private val orderLiveData: LiveData<OrderRecord>,
        private val arrivalTimeLiveData: MediatorLiveData<String>,
        private val viewModel: OrderDetailsViewModel
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val routePoint = routePointLiveData.value
            if (routePoint != null) {
                val order = orderLiveData.value
                if (order != null) {
                    val arrivalTime: String? = viewModel.formatUtils.timeWindowLabel(
                        order.orderEntity,
                        routePoint.routePointEntity.planArrivalTime
                    )
                    arrivalTimeLiveData.value = arrivalTime
                        ?: viewModel.formatUtils.requestedTimePeriod(routePoint.routePointEntity)
                }
            }
        }
    }

    /**
     * Runs on each order emission and has side effects: it always records the next action with
     * setSelectedAction, even when that action is null, and it opens order navigation when the
     * next action is DONE. With no next action it returns null.
     */
    inner class OrderActionMapper : (OrderRecord) -> ActionButtonSettings? {
        override fun invoke(order: OrderRecord): ActionButtonSettings? {
            val state: OrderActionName? = orderLifecycleUtils.getNextAction(order)
            setSelectedAction(state)
            return if (state != null) {
                if (state == OrderActionName.DONE) {
                    openOrderNavigationFor()
                }
                // A missing label becomes an empty string, which is used both as the button text
                // and as the name passed to click tracking.
                val formattedAction: String = formatUtils.actionLabel(state).orEmpty()
                ActionButtonSettings(
                    state,
                    formattedAction,
                    OrderActionClickListener(state, formattedAction, order)
                )
            } else null
        }

        inner class OrderActionClickListener(
            private val action: OrderActionName,
            private val trackingName: String,
            private val record: OrderRecord
        ) : View.OnClickListener {
            override fun onClick(view: View?) {
                // Arrival actions go through the location check and are not click-tracked; every
                // other action is tracked before it is handled.
                if (action.isArrived) {
                    // An unverified customer location needs verification before arrival
                    if (locationProvider.getLastLocation() != null &&
                        record.orderEntity.location?.verified == false &&
                        record.orderEntity.location?.type == "CUSTOMER_LOCATION"
                    ) {
                        // When the setting is on, only the verification dialog is requested and
                        // the action is not handled here; when it is off, the location is verified
                        // and the action runs straight away.
                        if (settings.isCustomerLocationVerification) {
                            orderEvents.value = AlertType.VERIFICATION_DIALOG
                        } else {
                            verifyArrivalLocationFor()
                            handleOrderAction(record, action)
                        }
                    } else {
                        handleOrderAction(record, action)
                    }
                } else {
                    trackButtonClickFor(trackingName)
                    handleOrderAction(record, action)
                }
            }
        }
    }

    /**
     * The button settings are rebuilt on each order emission, which also repeats the side effects
     * in OrderActionMapper.
     */
    override val actionButtons: LiveData<ActionButtonSettings?> = orderLiveData.mapLiveData(OrderActionMapper())

    /**
     * One observer is registered on both sources, so a change to either the route point or the
     * order recomputes the text from the latest value of each.
     */
    private val arrivalTime = MediatorLiveData<String>().apply {
        val observer = ArrivalTimeUpdateObserver(routePointLiveData, orderLiveData, this, this@OrderDetailsViewModel)
        addSource(routePointLiveData, observer)
        addSource(orderLiveData, observer)
    }
    /**
     * Passes the arrival text through unchanged, exposing it as the subtitle.
     */
    override val subtitle: LiveData<String?> = arrivalTime.mapLiveData { it }

    /**
     * Writes the edited value into the loaded order's attributes and saves them all.
     */
    suspend fun updateAttribute(attribute: LocalizedAttribute) {
        // Does nothing when no order is loaded. When no attribute id matches, the unchanged list
        // is still saved.
        val attributes = currentOrder?.attributes ?: return
        // Changes the matching entity in place, so the loaded order sees the new value before the
        // write finishes.
        attributes.find { it.id == attribute.entity.id }?.value = attribute.entity.value
        saveAttributesToDb(attributes)
    }

    /**
     * Switches to the main dispatcher so the given action can touch views from a coroutine started
     * on another thread.
     */
    suspend fun handleViewAction(action: () -> Unit) {
        withContext(Dispatchers.Main) {
            action.invoke()
        }
    }

    /**
     * Writes the whole list through the attribute DAO's upsert on the IO dispatcher, suspending
     * the caller until the write completes.
     */
    suspend fun saveAttributesToDb(attributes: List<AttributeEntity>) {
        attributes.let {
            withContext(Dispatchers.IO) {
                mxDb.attributeDao().upsert(it)
            }
        }
    }
}
