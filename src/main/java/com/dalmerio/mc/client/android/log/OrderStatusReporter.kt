/*
 * Builds a text summary of all stored orders, counted by status, for the regular status report in
 * Slf4jLogger. The DAO read and the tally run between the start and the stop of one named trace.
 */
package com.dalmerio.mc.client.android.log

import com.dalmerio.mc.client.android.db.room.dao.OrderDao
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.util.performance.Tracer

object OrderStatusReporter {
    fun describeOrders(orderDao: OrderDao, tracker: Tracer): String {
        val deliveryOnMoveList = mutableListOf<String>()
        val arrivedList = mutableListOf<String>()
        var unhandledorders = 0
        var arrivedOrders = 0
        var deliveryOnMoveOrders = 0
        var suspendedOrders = 0
        var closedOrders = 0


        tracker.startTrace("LogLinker read DB")

        val orders = orderDao.getAllOrdersSync()
        // For orders SUSPENDED, PICKUP_ARRIVED "A1" and DELIVERY_ARRIVED "B2", the summary shows
        // SUSPENDED 1, ARRIVED 2 and the ARRIVED list [A1, B2]; an empty list prints as [].
        orders.forEach { order ->
            when (order.status) {
                OrderStatus.SUSPENDED -> {
                    suspendedOrders++
                }

                OrderStatus.CLOSED -> {
                    closedOrders++
                }
                OrderStatus.DELIVERY_ON_MOVE, OrderStatus.PICKUP_ON_MOVE -> {
                    deliveryOnMoveOrders++
                    deliveryOnMoveList.add(order.reference)
                }
                OrderStatus.DELIVERY_ARRIVED, OrderStatus.PICKUP_ARRIVED-> {
                    arrivedOrders++
                    arrivedList.add(order.reference)
                }
                else -> {
                    // Every status not named above is counted here and printed under the RECEIVED
                    // label.
                    unhandledorders++
                }
            }
        }

        tracker.stopTrace("LogLinker read DB")

        // The raw string starts with a newline and keeps its leading spaces, because trimIndent is
        // not applied.
        return """
    Orders by status: RECEIVED $unhandledorders, DELIVERY_ON_MOVE $deliveryOnMoveOrders, ARRIVED $arrivedOrders, SUSPENDED $suspendedOrders, CLOSED $closedOrders
    Orders in DELIVERY_ON_MOVE: $deliveryOnMoveList
    Orders in ARRIVED: $arrivedList"""
    }
}
