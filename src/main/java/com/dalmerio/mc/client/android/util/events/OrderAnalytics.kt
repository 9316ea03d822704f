/*
 * Works out early, late and in-time flags for an order by comparing the route point's arrival time
 * with the order's earliest time window, then passes them with order fields to
 * AnalyticsLogger.logOrderEvent. The three helper functions exist to feed logOrderEvent, and each
 * optional field is sent as null unless its flag argument is set. The event is logged at once, or
 * on each emission of a subject when the event name matches the trigger.
 */
package com.dalmerio.mc.client.android.util.events

import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.TimeWindow
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.util.SubjectHolder
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * Keeps the window with the smallest start, and on a tie the one earlier in the list wins.
 * timeWindows must not be empty, because first() throws on an empty list.
 */
internal fun findEarliestTimeWindow(orderEntity: OrderEntity) =
    orderEntity.timeWindows.fold(orderEntity.timeWindows.first()) { first, next ->
        if (first.start <= next.start) first else next
    }

/**
 * The comparison is strict, so arriving exactly at the window start does not count as early.
 */
internal fun arrivedBeforeWindowStart(arrivedDate: Date, closesTimeWindow: TimeWindow) =
    arrivedDate.time - closesTimeWindow.start.time < 0

internal fun arrivedAfterWindowFinish(arrivedDate: Date, closesTimeWindow: TimeWindow) =
    arrivedDate.time - closesTimeWindow.finish.time > 0

internal fun logOrderEvent(
    routePointRecord: RoutePointRecord,
    orderRecord: OrderRecord,
    firebaseAnalyticsLog: AnalyticsLogger,
    nameOfEvent: String,
    triggerEvent: String? = null,
    addInTimeParam: Boolean = false,
    addInCompleteParam: Boolean = false,
    addIncludeNavigatorParam: Boolean = false,
    addItemsNumParam: Boolean = false,
    updater: SubjectHolder? = null,
    onSubscribe: ((Disposable) -> Unit)? = null,
    additionalCost: Double? = null
) {
    // A null drivingTimeTo becomes Date(0), which counts as early against any window that starts
    // after the epoch.
    val arrivalTime = Date(routePointRecord.routePointEntity.drivingTimeTo ?: 0)
    val nearestOpenWindow = findEarliestTimeWindow(orderRecord.orderEntity)
    val isEarly = arrivedBeforeWindowStart(
        arrivedDate = arrivalTime,
        closesTimeWindow = nearestOpenWindow
    )
    val isLate = if (isEarly) false else arrivedAfterWindowFinish(arrivalTime, nearestOpenWindow)
    val isInTime = if (addInTimeParam) !isEarly && !isLate else null
    val itemCount = if (addItemsNumParam) orderRecord.orderItems.size else null
    val fixedCost = if (addInCompleteParam) orderRecord.orderEntity.cost else null
    val navigatorId = if (addIncludeNavigatorParam) "Navigator" else null

    // With the default null trigger this test always passes, so the event is logged immediately.
    if (nameOfEvent != triggerEvent) {
        firebaseAnalyticsLog.logOrderEvent(
            nameOfEvent,
            routePointRecord.routePointEntity.routeReference,
            orderRecord.orderEntity.reference,
            orderRecord.orderEntity.status,
            orderRecord.orderEntity.orderKind,
            isLate,
            isEarly,
            isInTime,
            itemCount,
            fixedCost,
            navigatorId,
            additionalCost
        )
    } else if (updater != null && onSubscribe != null) {
        // Same event as the trigger: log it each time the subject emits
        updater.subject.subscribe {
            // Logs without item count, fixed cost, navigator or additional cost, and the flags
            // were computed once before subscribing. The Disposable is handed to onSubscribe so
            // the caller can dispose of it.
            firebaseAnalyticsLog.logOrderEvent(
                nameOfEvent,
                routePointRecord.routePointEntity.routeReference,
                orderRecord.orderEntity.reference,
                orderRecord.orderEntity.status,
                orderRecord.orderEntity.orderKind,
                isLate,
                isEarly,
                isInTime
            )
        }.also { onSubscribe(it) }
    }
}
