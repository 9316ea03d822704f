/*
 * Wraps the order item that a scan matched as a ScanResponse, with equality and hash code based
 * only on that item, so results for equal items compare equal.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

class ItemFoundState(val item: OrderItemEntity) : ScanResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemFoundState) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ScanSuccessResponse(item=$item)"
    }
}
