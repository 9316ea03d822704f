/*
 * Declares internal enum constants named for run, order and amount parameters; they carry no
 * values or behavior.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class AnalyticsParam {
    RunsInCurrent, RunsInHistory, StartRunPoint, EndRunPoint, RunID, BreaksNumber, OrderNumber,
    WaitingOrders, SuspendedOrders, CancelledOrders, CompletedOrders, OrderRef, OrderStatus,
    OrderType, IsLate, IsEarly, InTime, ItemsNumber, FixedAmount, Navigator, ActualAmount,
    Orders
}
