/*
 * Records an order or run failure, then after a short pause decides which screen the fragment
 * should go to next. viewCreated turns the fail type string into a FailType, posts the matching
 * message resource and launches startTimer in viewModelScope. startTimer loads the route, sends
 * FAILED actions through failOrder or failRun, waits, then checks the route's order status to pick
 * one of the three events. The events and the message LiveData are the only outputs the view
 * observes.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.RouteFailReason
import com.dalmerio.mc.client.android.util.UiStatusResolver
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuccessfulCancellationViewModel(
    val mxDb: MxDb,
    private val orderActionProcessor: OrderActionProcessor,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * The three events are alternatives: each startTimer call calls clear() on exactly one of
     * them, chosen by the status checks at its end.
     */
    val orderFailedEvent = SingleLiveEvent<Unit>()
    val completedEvent = SingleLiveEvent<Unit>()
    val routeFailedEvent = SingleLiveEvent<Unit>()

    private val _failMessageResId = MutableLiveData<Int>()
    val failMessageResIdLive: LiveData<Int> = _failMessageResId

    private fun failOrder(
        route: RouteRecord,
        routePointRef: String,
        orderRef: String,
        failReason: String,
        comment: String
    ) {
        // If the route point or a matching allocation is missing, the whole chain yields null, so
        // no action is processed and no "order_fail" analytics event is logged.
        val routePoint = route.routePoints.find {
            it.routePointEntity.reference == routePointRef
        }
        // The allocation is matched by its first order's reference, and the FAILED action goes to
        // that same order.
        val allocation = routePoint?.allocations?.find {
            it.orders.firstOrNull()?.orderEntity?.reference == orderRef
        }

        allocation?.orders?.firstOrNull()?.also { orderRecord ->
            orderActionProcessor.processAction(
                orderRecord,
                OrderActionName.FAILED,
                routePointRef,
                route.routeEntity.reference,
                null,
                failReason,
                comment
            )

            firebaseAnalyticsLog.logEvent("order_fail")
        }
    }

    /**
     * Collects every order at every route point and allocation, with no status filter, then sends
     * FAILED for each one using its own route and route point references and an empty comment.
     */
    private fun failRun(
        route: RouteRecord,
        failReason: String
    ) {
        val currentOrders = mutableListOf<RouteFailReason>()
        route.routePoints.forEach { routePoint ->
            routePoint.allocations.forEach { allocation ->
                allocation.orders.forEach { order ->
                    currentOrders.add(
                        RouteFailReason(
                            route.routeEntity.reference,
                            routePoint.routePointEntity.reference,
                            order
                        )
                    )
                }
            }
        }

        currentOrders.forEach { order ->
            orderActionProcessor.processAction(
                order.orderRecord,
                OrderActionName.FAILED,
                order.routePointReference,
                order.routeReference,
                null,
                failReason,
                ""
            )
        }

        // Logged once per run fail, even when the route has no orders and no action was sent.
        firebaseAnalyticsLog.logEvent("run_fail")
    }

    /**
     * Runs on the default dispatcher. The route is read once here, and the status checks after the
     * delay use that same RouteRecord object.
     */
    suspend fun startTimer(
        failType: FailType,
        routeRef: String,
        routePointRef: String,
        orderRef: String,
        failReason: String,
        comment: String
    ) = withContext(dispatchers.defaultDispatcher) {
        val route = mxDb.routeDao().getRouteBySuspend(routeRef)

        when (failType) {
            FailType.ORDER_FAIL -> failOrder(route, routePointRef, orderRef, failReason, comment)
            FailType.RUN_FAIL -> failRun(route, failReason)
        }

        // Waits 1500 ms after the actions and before picking the outcome event.
        delay(1500)

        // Outcome order: the route-failed event if the order still counts as active at this route
        // point; otherwise the order-failed event if another order on the route is still active;
        // otherwise the completed event.
        if (!UiStatusResolver.hasNoActiveOrder(route, routePointRef, orderRef)) {
            routeFailedEvent.clear()
        } else if (!UiStatusResolver.hasNoOtherActiveOrder(route, orderRef)) {
            orderFailedEvent.clear()
        } else {
            completedEvent.clear()
        }
    }

    fun viewCreated(
        failTypeAsString: String,
        routeRef: String,
        routePointRef: String,
        orderRef: String,
        failReason: String,
        comment: String
    ) {
        // valueOf throws IllegalArgumentException unless the string exactly matches a FailType
        // constant name, such as FailType.RUN_FAIL.name.
        val type = FailType.valueOf(failTypeAsString)

        _failMessageResId.postValue(
            when (type) {
                FailType.RUN_FAIL -> R.string.run_rejected
                FailType.ORDER_FAIL -> R.string.order_rejected
            }
        )

        // Because it is launched in viewModelScope, clearing the ViewModel during the delay
        // cancels the work before any event is sent.
        viewModelScope.launch {
            startTimer(type, routeRef, routePointRef, orderRef, failReason, comment)
        }
    }
}
