/*
 * Wraps an allocation entity together with its order records and checks it against run-details
 * filters by its first order's status; equality and hash depend on the entity and on the orders in
 * list order.
 */
package com.dalmerio.mc.client.android.db.room.records

import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType

class AllocationRecord(
    var allocationEntity: AllocationEntity
) {
    var orders: MutableList<OrderRecord> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AllocationRecord

        if (allocationEntity != other.allocationEntity) return false
        return orders == other.orders
    }

    override fun hashCode(): Int {
        var result = allocationEntity.hashCode()
        result = 31 * result + orders.hashCode()
        return result
    }

    /**
     * The orders list must not be empty here, because first() throws on an empty list.
     */
    fun matchesFilters(filters: List<FilterType>): Boolean {
        return orders.first().orderEntity.uiStatus.toRunDetailsStatus() in filters
    }
}
