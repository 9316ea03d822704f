package com.dalmerio.mc.client.android.status

import com.dalmerio.mc.client.android.model.OrderStatus2

/**
 * The map markers' names for the UI statuses they draw; each one is the OrderStatus2 value of the
 * order or route point.
 */
object UiStatus {
    val NewInserted = OrderStatus2.NEW
    val Updated = OrderStatus2.UPDATED
    val Started = OrderStatus2.DRIVING
    val Arrived = OrderStatus2.ARRIVED
    val InProgress = OrderStatus2.IN_PROGRESS
    val Susspended = OrderStatus2.SUSPENDED
    val Rejected = OrderStatus2.CANCELLED
    val Completed = OrderStatus2.COMPLETED
}
