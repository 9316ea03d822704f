/*
 * Lists the order lifecycle states with their wire strings and groups them through predicates that
 * compare and classify statuses. In isSameAs, pickup and delivery stages of the same kind count as
 * equal. The other checks are fixed sets of constants, so a new constant must be placed in the
 * right sets by hand.
 */
package com.dalmerio.mc.client.android.http.model

enum class OrderStatus (val status: String) {
    NEW("NEW"),
    ALLOCATED("ALLOCATED"),
    COMMITTING("COMMITTING"),
    DETAILS_SENDING("DETAILS_SENDING"),
    DETAILS_SENT("DETAILS_SENT"),
    RECEIVED("RECEIVED"),
    READ("READ"),
    COMMITTED("COMMITTED"),
    CLOSED("CLOSED"),
    FAILED("FAILED"),
    PICKUP_ON_MOVE("PICKUP_ON_MOVE"),
    PICKUP_ARRIVED("PICKUP_ARRIVED"),
    PICKUP_STARTED("PICKUP_STARTED"),
    PICKUP_FINISHED("PICKUP_FINISHED"),
    PICKUP_DEPARTED("PICKUP_DEPARTED"),
    DELIVERY_ON_MOVE("DELIVERY_ON_MOVE"),
    DELIVERY_ARRIVED("DELIVERY_ARRIVED"),
    DELIVERY_STARTED("DELIVERY_STARTED"),
    DELIVERY_FINISHED("DELIVERY_FINISHED"),
    DELIVERY_DEPARTED("DELIVERY_DEPARTED"),
    SUSPENDED("SUSPENDED"),
    FAKE("FAKE");

    /**
     * True when the statuses are identical or are the PICKUP_ and DELIVERY_ forms of one stage, so
     * PICKUP_ARRIVED matches DELIVERY_ARRIVED; the check works in both directions.
     */
    fun isSameAs(orderStatus: OrderStatus) =
        (this == orderStatus
                || this == PICKUP_ON_MOVE && orderStatus == DELIVERY_ON_MOVE
                || this == PICKUP_ARRIVED && orderStatus == DELIVERY_ARRIVED
                || this == PICKUP_STARTED && orderStatus == DELIVERY_STARTED
                || this == PICKUP_FINISHED && orderStatus == DELIVERY_FINISHED
                || this == PICKUP_DEPARTED && orderStatus == DELIVERY_DEPARTED

                || this == DELIVERY_ON_MOVE && orderStatus == PICKUP_ON_MOVE
                || this == DELIVERY_ARRIVED && orderStatus == PICKUP_ARRIVED
                || this == DELIVERY_STARTED && orderStatus == PICKUP_STARTED
                || this == DELIVERY_FINISHED && orderStatus == PICKUP_FINISHED
                || this == DELIVERY_DEPARTED && orderStatus == PICKUP_DEPARTED
                )

    /**
     * True only for the STARTED and FINISHED stages of pickup and delivery.
     */
    fun filtered() =
        (this == DELIVERY_STARTED || this == PICKUP_STARTED || this == PICKUP_FINISHED || this == DELIVERY_FINISHED)

    /**
     * STARTED stages also count as arrived, so isNotActive treats them as active.
     */
    fun isArrived() = this == DELIVERY_ARRIVED || this == PICKUP_ARRIVED || this == DELIVERY_STARTED || this == PICKUP_STARTED
    fun isTerminal() = this == CLOSED || this == FAILED
    fun isNotTerminal() = !isTerminal()
    fun isNotStarted() = this == NEW || this == ALLOCATED || this == COMMITTING
            || this == DETAILS_SENDING || this == DETAILS_SENT || this == READ || this == COMMITTED
            || this == DELIVERY_ON_MOVE || this == PICKUP_ON_MOVE
    /**
     * True for any status that is neither not-started nor arrived, such as PICKUP_FINISHED,
     * RECEIVED, CLOSED, FAILED, SUSPENDED and FAKE.
     */
    fun isNotActive() = !isNotStarted() && !isArrived()
}
