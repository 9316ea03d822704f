/*
 * Chooses the drawable and text label for an order or a route point. The order kind and the
 * allocation count decide both. A count of 1 picks the kind's column and adds a C or D to the
 * label, and any other count picks the multiple-allocations column with no letter. For route
 * points, the kind comes from the first order of the first allocation.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.model.OrderIcon

object OrderIcons {
    // Row is picked by isSection; columns: multiple allocations, collection, drop
    private val ICONS = arrayOf(
        intArrayOf(
            R.drawable.ic_multiple_allocations_order,
            R.drawable.ic_collection_order,
            R.drawable.ic_drop_order
        ),
        intArrayOf(
            R.drawable.ic_multiple_allocations,
            R.drawable.ic_collection,
            R.drawable.ic_drop
        ),
    )

    /**
     * Always treated as a single allocation on the section row: index 5 on a collection gives
     * label "5C".
     */
    fun getIconForOrder(order: OrderEntity, index: Int) = order.orderKind.run {
        OrderIcon(
            getIcon(1, true),
            getIconLabel(NumberUtils.formatRange(index, 1), 1)
        )
    }

    fun getIconForRoutePoint(record: RoutePointRecord, index: Int) = buildIcon(record, index, false)

    fun getIconForSection(record: RoutePointRecord, index: Int) = buildIcon(record, index, true)

    /**
     * Needs at least one allocation whose order list is not empty, because first() throws
     * otherwise. Index 3 with two allocations gives label "3-4".
     */
    private fun buildIcon(record: RoutePointRecord, index: Int, multiple: Boolean): OrderIcon {
        val orderKind = record.allocations.first().orders.first().orderEntity.orderKind
        val allocationsCount = record.allocations.size
        return OrderIcon(
            orderKind.getIcon(allocationsCount, multiple),
            orderKind.getIconLabel(NumberUtils.formatRange(index, allocationsCount), allocationsCount)
        )
    }

    fun OrderKind.getIcon(allocationsCount: Int, isSection: Boolean): Int =
        when (allocationsCount) {
            // compareTo(false) turns true into row 1 and false into row 0, so route points get the
            // order-styled row and sections get the plain row.
            1 -> ICONS[isSection.compareTo(false)][when (this) {
                OrderKind.COLLECTION -> 1
                OrderKind.DROP -> 2
            }]
            else -> ICONS[isSection.compareTo(false)][0]
        }

    fun OrderKind.getIconLabel(interval: String, allocationsCount: Int): String {
        var iconLabel = interval
        if (allocationsCount == 1) {
            iconLabel += when (this) {
                OrderKind.COLLECTION -> "C"
                OrderKind.DROP -> "D"
            }
        }
        return iconLabel
    }
}
