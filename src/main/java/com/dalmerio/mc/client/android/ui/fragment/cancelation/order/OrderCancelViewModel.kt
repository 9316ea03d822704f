/*
 * Backs the order-cancel screen, which records a failure reason either for an order or for a whole
 * route. init stores which kind of failure it is and starts an asynchronous route lookup, then
 * publishes whether any cancel reasons are configured. When the route is delivered, the route
 * point and order are resolved from it, and an open-failed analytics event may be logged.
 * postFailReason then sends each chosen reason to the order or the route event, based on the flag
 * set in init. Until init runs, that flag defaults to the order side.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation.order

import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.events.FailedReasonEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import com.dalmerio.mc.client.android.util.observeOnce

class OrderCancelViewModel(
    private val settings: AppSettings,
    private val routesRepository: RouteRepository,
    private val firebaseAnalyticsLog: AnalyticsLogger
) :
    ViewModel() {

    private lateinit var routeRecord: RouteRecord
    private var routePointRecord: RoutePointRecord? = null
    private var orderRecord: OrderRecord? = null
    /**
     * Logs only when both the route point and the order were resolved and the order has at least
     * one time window; otherwise it does nothing.
     */
    private fun reportOpenFailure() {
        val orderRec = orderRecord ?: return
        val routePointRec = routePointRecord ?: return
        if (orderRec.orderEntity.timeWindows.isNotEmpty()) {
            logOrderEvent(
                routePointRec,
                orderRec,
                firebaseAnalyticsLog,
                FailedReasonEvent.OpenFailedReason.name
            )
        }
    }

    val orderCancelReasons get() = settings.orderCancelReasons as ArrayList<String>

    /**
     * Set by init to true when the settings hold at least one cancel reason.
     */
    val hasCancelReasons = SingleLiveEvent<Boolean>()

    /**
     * Receives reasons from postFailReason while isOrderFail is true.
     */
    val orderFailReason = SingleLiveEvent<String>()

    /**
     * Receives reasons from postFailReason while isOrderFail is false.
     */
    val routeFailReason = SingleLiveEvent<String>()

    private var isOrderFail: Boolean = true

    private fun selectRouteAndOrder(
        routeReference: String,
        routePointReference: String,
        orderReference: String
    ) {
        // The three records are assigned only inside the observeOnce callback, so they stay unset
        // until the route is delivered.
        routesRepository.getRoute(routeReference)
            .observeOnce { routeRecord ->
                this.routeRecord = routeRecord
                // Matched by reference; a null result also leaves orderRecord null and suppresses
                // the analytics event.
                this.routePointRecord = routeRecord.routePoints.find {
                    it.routePointEntity.reference == routePointReference
                }
                // The allocation is matched by its first order's reference, and the record kept is
                // that allocation's first order. This stays null if either the route point or the
                // allocation is not found.
                this.orderRecord =
                    routePointRecord?.allocations?.find { allocationRecord ->
                        allocationRecord.orders.firstOrNull()?.orderEntity?.reference == orderReference
                    }?.orders?.first()
                reportOpenFailure()
            }
    }

    fun logConnectionStatus(connection: Boolean) {
        // The boolean is stored as the string "true" or "false".
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, "$connection")
    }

    fun postFailReason(failReason: String) {
        // For example, after init(false, ...) a reason such as "closed" goes to routeFailReason.
        if (isOrderFail) {
            orderFailReason.value = failReason
        } else {
            routeFailReason.value = failReason
        }
    }

    fun init(
        isOrderFail: Boolean,
        routeReference: String,
        routePointReference: String,
        orderReference: String
    ) {
        this.isOrderFail = isOrderFail
        selectRouteAndOrder(routeReference, routePointReference, orderReference)
        // Reads the settings list directly, not through the casting orderCancelReasons getter.
        hasCancelReasons.value = settings.orderCancelReasons.isNotEmpty()
    }

}
