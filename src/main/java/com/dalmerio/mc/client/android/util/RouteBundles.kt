/*
 * Builds the Bundle for each analytics event, keyed by AnalyticsParam enum names. A nullable
 * argument that is null leaves its key out of the Bundle. Nothing is stored between calls, so each
 * call returns a new Bundle.
 */
package com.dalmerio.mc.client.android.util

import android.os.Bundle
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.util.events.AnalyticsParam

class RouteBundles {

    fun createRouteBundle(
        routeReference: String,
        waitingOrders: Int,
        suspendedOrders: Int,
        cancelledOrders: Int,
        completedOrders: Int,
        isOrders: Boolean,
        orderNumber: Int?
    ) = Bundle().apply {
        putString(AnalyticsParam.RunID.name, routeReference)
        putInt(AnalyticsParam.WaitingOrders.name, waitingOrders)
        putInt(AnalyticsParam.SuspendedOrders.name, suspendedOrders)
        putInt(AnalyticsParam.CancelledOrders.name, cancelledOrders)
        putInt(AnalyticsParam.CompletedOrders.name, completedOrders)
        // orderNumber goes under the Orders key when isOrders is true and under OrderNumber
        // otherwise. When it is null, neither key is written.
        orderNumber?.let {
            if (isOrders) {
                putInt(AnalyticsParam.Orders.name, it)
            } else {
                putInt(AnalyticsParam.OrderNumber.name, it)
            }
        }
    }

    fun createOpenRunBundle(
        startPointType: RoutePointType,
        lastPointType: RoutePointType,
        routeReference: String,
        breaksNumber: Int,
        orderNumber: Int
    ) = Bundle().apply {
        // Point types are stored as enum names, so readers get strings such as "WORK".
        putString(AnalyticsParam.StartRunPoint.name, startPointType.name)
        putString(AnalyticsParam.EndRunPoint.name, lastPointType.name)
        putString(AnalyticsParam.RunID.name, routeReference)
        putInt(AnalyticsParam.BreaksNumber.name, breaksNumber)
        putInt(AnalyticsParam.OrderNumber.name, orderNumber)
    }

    fun createOrderBundle(
        routeReference: String,
        orderReference: String,
        orderStatus: String,
        orderType: String,
        isLate: Boolean,
        isEarly: Boolean,
        inTime: Boolean?,
        itemsNumber: Int?,
        fixedAmount: Double?,
        navigator: String?,
        actualAmount: Double?
    ) = Bundle().apply {
        putString(AnalyticsParam.RunID.name, routeReference)
        putString(AnalyticsParam.OrderRef.name, orderReference)
        putString(AnalyticsParam.OrderStatus.name, orderStatus)
        putString(AnalyticsParam.OrderType.name, orderType)
        putBoolean(AnalyticsParam.IsLate.name, isLate)
        putBoolean(AnalyticsParam.IsEarly.name, isEarly)
        // Each optional value is put only when it is present, so a reader sees the key missing
        // rather than a default such as false or 0.
        inTime?.let { putBoolean(AnalyticsParam.InTime.name, it) }
        itemsNumber?.let { putInt(AnalyticsParam.ItemsNumber.name, it) }
        fixedAmount?.let { putDouble(AnalyticsParam.FixedAmount.name, it) }
        navigator?.let { putString(AnalyticsParam.Navigator.name, it) }
        actualAmount?.let { putDouble(AnalyticsParam.ActualAmount.name, it) }
    }

    /**
     * The key is used exactly as given, not taken from AnalyticsParam, so the caller must supply
     * the final parameter name.
     */
    fun createParameterBundle(nameOfParameter: String, value: Int) = Bundle().apply {
        putInt(nameOfParameter, value)
    }
}
