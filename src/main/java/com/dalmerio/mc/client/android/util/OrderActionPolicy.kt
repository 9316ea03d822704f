package com.dalmerio.mc.client.android.util

import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.http.model.OrderStatus

/**
 * Per-order lifecycle-action policy. Decides which actions to offer
 * for a single order and whether it can be completed.
 *
 * The policy is driven by [AppSettings] (lifecycle records and
 * feature flags) plus the order's required attributes, signature
 * and order items.
 */
class OrderActionPolicy(private val settings: AppSettings) {

    /**
     * True when some allocation of the route point has a first order
     * that cannot be completed yet.
     */
    fun hasPendingAllocation(record: RoutePointRecord?): Boolean {
        // A missing route point never counts as pending.
        record ?: return false
        // Only the first order of each allocation is checked. first() throws if an allocation has
        // no orders. Null allocations give false.
        return record.allocations?.any { !canComplete(it.orders.first()) } == true
    }

    /**
     * True when every required attribute has a non-blank value, a
     * required signature is present and no order item is left unchecked.
     */
    fun canComplete(order: OrderRecord): Boolean =
        hasAllRequiredAttributes(order)
                && hasSignatureIfRequired(order)
                && allItemsChecked(order)

    /**
     * With the order items tab off, items never block completion.
     */
    private fun allItemsChecked(record: OrderRecord) =
        !settings.orderItemsTabEnabled
            || record.orderItems.none {
            // An item blocks only when it is short, has no fail reason and is still NOT_CHECKED.
            // For example, quantity 5 with actual 3 blocks, but the same item with a fail reason
            // does not.
            it.actualQuantityNotNull < it.quantityNotNull
                    && it.failReason == null
                    && it.status == OrderItemStatus.NOT_CHECKED
        }

    /**
     * An empty signature blocks only when the setting requires one.
     */
    private fun hasSignatureIfRequired(record: OrderRecord) =
        !settings.isBlockCompletingWithoutSignature || record.signature.isNotEmpty()


    /**
     * Returns the [OrderActionName] the user should be prompted with
     * for the next order lifecycle action.
     *
     * When the default action for the order's status is not configured
     * in [AppSettings.lifecycle], the first action configured for that
     * status is used instead.
     *
     * @param orderRecord the order.
     * @return the next action, or `null` when none applies.
     */
    fun getNextAction(orderRecord: OrderRecord): OrderActionName? {
        val isDrop = orderRecord.orderEntity.orderKind == OrderKind.DROP

        // Default action per status. SUSPENDED resumes with the same on-move action as COMMITTED.
        // DROP orders take the delivery variant, all other kinds the pickup one.
        var actionName: OrderActionName? = when (orderRecord.orderEntity.status) {
            OrderStatus.COMMITTED -> if (isDrop) OrderActionName.DELIVERY_ON_MOVE_ACTION else OrderActionName.PICKUP_ON_MOVE_ACTION
            OrderStatus.PICKUP_ON_MOVE, OrderStatus.DELIVERY_ON_MOVE -> if (isDrop) OrderActionName.DELIVERY_ARRIVED_ACTION else OrderActionName.PICKUP_ARRIVED_ACTION
            OrderStatus.PICKUP_ARRIVED, OrderStatus.DELIVERY_ARRIVED -> OrderActionName.DONE
            OrderStatus.SUSPENDED -> if (isDrop) OrderActionName.DELIVERY_ON_MOVE_ACTION else OrderActionName.PICKUP_ON_MOVE_ACTION
            else -> null
        }

        // A null default also fails this check, so statuses with no default still fall back to the
        // lifecycle. The fallback picks the first matching entry, so the order of lifecycle
        // entries decides the result.
        if (!hasLifecycleAction(orderRecord.orderEntity.status, actionName)) {
            if (settings.lifecycle == null) return null
            actionName = settings.lifecycle!!.firstOrNull { it.status == orderRecord.orderEntity.status }?.actionName
        }

        logDebug("Order status: ${actionName?.actionName}", "Order Lifecycle")
        return actionName
    }

    /**
     * Returns the list of [OrderActionName] configured for the current
     * status of [orderRecord], excluding the action reported by
     * [getNextAction].
     */
    fun getAvailableActions(orderRecord: OrderRecord): List<OrderActionName?> {
        // Without a lifecycle the result is an empty list. Duplicate entries for a status are
        // kept.
        val actions = settings.lifecycle?.filter { it.status == orderRecord.orderEntity.status}?.map {it.actionName}
        val currentAction = getNextAction(orderRecord)
        // Entries whose isSameAs returns true for the next action are dropped. A null entry is
        // always kept.
        return actions?.filter { it?.isSameAs(currentAction) != true } ?: emptyList()
    }

    /**
     * Returns the [OrderStatus] that the order will move to when
     * [actionName] is applied to [currentStatus], or [currentStatus]
     * when no transition is configured.
     */
    fun getNextStatus(currentStatus: OrderStatus, actionName: OrderActionName): OrderStatus =
        settings.lifecycle?.firstOrNull { it.status == currentStatus && it.actionName == actionName }?.nextStatus
            ?: currentStatus

    /**
     * Both status and action must match one entry. A null lifecycle gives false.
     */
    private fun hasLifecycleAction(status: OrderStatus, actionName: OrderActionName?): Boolean {
        return settings.lifecycle?.any { it.status == status && it.actionName == actionName } == true
    }

    companion object {
        /**
         * Actions not listed here get the generic button background.
         */
        fun getBackgroundResourceId(action: OrderActionName): Int = when (action) {
            OrderActionName.PICKUP_ON_MOVE_ACTION,
            OrderActionName.PICKUP_ARRIVED_ACTION,
            OrderActionName.DELIVERY_ON_MOVE_ACTION,
            OrderActionName.DELIVERY_ARRIVED_ACTION -> R.drawable.button_start_selector
            OrderActionName.SUSPENDED -> R.drawable.button_pause_selector
            OrderActionName.DECLINE,
            OrderActionName.FAILED -> R.drawable.button_cancel_selector
            OrderActionName.DONE -> R.drawable.button_complete_selector
            else -> R.drawable.button_selector
        }

        /**
         * Only pdaRequired attributes count. A null, empty or whitespace-only value counts as
         * missing.
         */
        fun hasAllRequiredAttributes(order: OrderRecord) =
            order.attributes.none { it.pdaRequired && it.value.isNullOrBlank() }

        fun getTextColorId(action: OrderActionName): Int = when (action) {
            OrderActionName.PICKUP_ON_MOVE_ACTION,
            OrderActionName.PICKUP_ARRIVED_ACTION,
            OrderActionName.DELIVERY_ON_MOVE_ACTION,
            OrderActionName.DELIVERY_ARRIVED_ACTION,
            OrderActionName.SUSPENDED,
            OrderActionName.DECLINE,
            OrderActionName.FAILED,
            OrderActionName.DONE -> R.color.white
            else -> R.color.grey_text_color
        }
    }
}
