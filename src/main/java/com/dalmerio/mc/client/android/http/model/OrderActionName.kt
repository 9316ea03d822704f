/*
 * Names the actions an order can go through, each carrying its string form. Pickup and delivery
 * steps come in matching pairs. sameAction maps each step to its counterpart, so isSameAs treats
 * the pickup and delivery versions of a step as equal, and getCorrectAction moves a step to the
 * side that fits the order kind. isTerminalState, isStopped and isArrived group the actions for
 * callers.
 */
package com.dalmerio.mc.client.android.http.model

enum class OrderActionName(val actionName: String) {
    DETAILS_SENT("DETAILS_SENT"),
    COMMITTED("COMMITTED"),
    PICKUP_ON_MOVE_ACTION("PICKUP_ON_MOVE_ACTION"),
    PICKUP_ARRIVED_ACTION("PICKUP_ARRIVED_ACTION"),
    PICKUP_STARTED_ACTION("PICKUP_STARTED_ACTION"),
    PICKUP_FINISHED_ACTION("PICKUP_FINISHED_ACTION"),
    PICKUP_DEPARTED_ACTION("PICKUP_DEPARTED_ACTION"),
    DELIVERY_ON_MOVE_ACTION("DELIVERY_ON_MOVE_ACTION"),
    DELIVERY_ARRIVED_ACTION("DELIVERY_ARRIVED_ACTION"),
    DELIVERY_STARTED_ACTION("DELIVERY_STARTED_ACTION"),
    DELIVERY_FINISHED_ACTION("DELIVERY_FINISHED_ACTION"),
    DELIVERY_DEPARTED_ACTION("DELIVERY_DEPARTED_ACTION"),
    SUSPENDED("SUSPENDED"),
    DONE("DONE"),
    DECLINE("DECLINE"),
    FAILED("FAILED"),
    FAKE("FAKE");

    /**
     * Swaps the PICKUP_ and DELIVERY_ prefix of the five paired steps, and every other action maps
     * to itself.
     */
    private val sameAction: OrderActionName
        get() = when (this) {
            PICKUP_ON_MOVE_ACTION -> DELIVERY_ON_MOVE_ACTION
            PICKUP_ARRIVED_ACTION -> DELIVERY_ARRIVED_ACTION
            PICKUP_STARTED_ACTION -> DELIVERY_STARTED_ACTION
            PICKUP_FINISHED_ACTION -> DELIVERY_FINISHED_ACTION
            PICKUP_DEPARTED_ACTION -> DELIVERY_DEPARTED_ACTION
            DELIVERY_ON_MOVE_ACTION -> PICKUP_ON_MOVE_ACTION
            DELIVERY_ARRIVED_ACTION -> PICKUP_ARRIVED_ACTION
            DELIVERY_STARTED_ACTION -> PICKUP_STARTED_ACTION
            DELIVERY_FINISHED_ACTION -> PICKUP_FINISHED_ACTION
            DELIVERY_DEPARTED_ACTION -> PICKUP_DEPARTED_ACTION
            else -> this
        }

    val isTerminalState: Boolean
        get() = this == DONE || this == FAILED

    val isStopped: Boolean
        get() = isTerminalState || this == SUSPENDED

    private val isDeliveryAction: Boolean
        get() = this == DELIVERY_ON_MOVE_ACTION || this == DELIVERY_ARRIVED_ACTION || this == DELIVERY_STARTED_ACTION || this == DELIVERY_FINISHED_ACTION || this == DELIVERY_DEPARTED_ACTION

    private val isPickupAction: Boolean
        get() = this == PICKUP_ON_MOVE_ACTION || this == PICKUP_ARRIVED_ACTION || this == PICKUP_STARTED_ACTION || this == PICKUP_FINISHED_ACTION || this == PICKUP_DEPARTED_ACTION

    val isArrived: Boolean
        get() = this == DELIVERY_ARRIVED_ACTION || this == PICKUP_ARRIVED_ACTION

    /**
     * True for an exact match or for the paired counterpart, so
     * PICKUP_ARRIVED_ACTION.isSameAs(DELIVERY_ARRIVED_ACTION) is true. A null argument gives
     * false.
     */
    fun isSameAs(another: OrderActionName?): Boolean {
        return this == another || sameAction == another
    }

    /**
     * A COLLECTION order given DELIVERY_STARTED_ACTION gets PICKUP_STARTED_ACTION, and a DROP
     * order given a pickup step gets the delivery one. Other kinds, steps already on the matching
     * side and unpaired actions come back unchanged.
     */
    fun getCorrectAction(orderKind: OrderKind): OrderActionName {
        return if (orderKind == OrderKind.COLLECTION && isDeliveryAction || orderKind == OrderKind.DROP && isPickupAction) {
            sameAction
        } else this
    }

    companion object {
        // Cached copy of values() to avoid allocating a new array on every access
        val values = values()
    }
}
