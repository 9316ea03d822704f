package com.dalmerio.mc.client.android.status

import com.dalmerio.mc.client.android.model.OrderUiStatus

/**
 * The map markers' names for the UI statuses they draw; each one is the OrderUiStatus value of the
 * order or route point.
 */
object UiStatus {
    val NewInserted = OrderUiStatus.NEW
    val Updated = OrderUiStatus.UPDATED
    val Started = OrderUiStatus.DRIVING
    val Arrived = OrderUiStatus.ARRIVED
    val InProgress = OrderUiStatus.IN_PROGRESS
    val Susspended = OrderUiStatus.SUSPENDED
    val Rejected = OrderUiStatus.CANCELLED
    val Completed = OrderUiStatus.COMPLETED
}
