/*
 * Links an order status and action name to the next status.
 */
package com.dalmerio.mc.client.android.http.model

data class LifecycleActionRecord(
    val status: OrderStatus,
    val actionName: OrderActionName,
    val nextStatus: OrderStatus
)
