/*
 * Wraps a route point entity with its allocation records and counts allocations per run-details
 * filter. Allocations are stored in whatever order they are set and are sorted on read, so counts
 * and equality never depend on that order.
 */
package com.dalmerio.mc.client.android.db.room.records

import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType

class RoutePointRecord(
    var routePointEntity: RoutePointEntity
) {
    /**
     * Backing store in the order it was set; callers only ever see it sorted through allocations.
     */
    private var unsortedAllocations: List<AllocationRecord> = mutableListOf()

    // Always handed out ordered by the allocation's server position
    var allocations: List<AllocationRecord>
        get() = unsortedAllocations.sortedBy { it.allocationEntity.serverPosition }
        set(value) {
            // The setter stores the list without sorting it. Each read of the getter builds a new
            // sorted list.
            unsortedAllocations = value
        }

    /**
     * This compares the sorted views. So two points given the same allocations in the orders [b,
     * a] and [a, b] are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoutePointRecord

        if (routePointEntity != other.routePointEntity) return false
        if (allocations != other.allocations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = routePointEntity.hashCode()
        result = 31 * result + allocations.hashCode()
        return result
    }

    /**
     * WAITING covers seven in-flight statuses. For example, allocations whose first orders are
     * NEW, COMPLETED and ARRIVED give WAITING 2 and COMPLETED 1.
     */
    fun getOrderCountWithFilter(filterType: FilterType): Int = when(filterType) {
        FilterType.COMPLETED -> getOrderCountWithStatuses(listOf(OrderUiStatus.COMPLETED))
        FilterType.CANCELLED -> getOrderCountWithStatuses(listOf(OrderUiStatus.CANCELLED))
        FilterType.SUSPENDED -> getOrderCountWithStatuses(listOf(OrderUiStatus.SUSPENDED))
        FilterType.WAITING -> getOrderCountWithStatuses(listOf(
            OrderUiStatus.NEW,
            OrderUiStatus.RECEIVED,
            OrderUiStatus.DRIVING,
            OrderUiStatus.UPDATED,
            OrderUiStatus.ACCEPTED,
            OrderUiStatus.ARRIVED,
            OrderUiStatus.IN_PROGRESS,
        ))
    }

    /**
     * An allocation with no orders yields null, which is in no status list, so it is never
     * counted.
     */
    private fun getOrderCountWithStatuses(statuses: List<OrderUiStatus>): Int {
        return allocations.count {
            it.orders.firstOrNull()?.orderEntity?.uiStatus in statuses
        }
    }
}
