/*
 * Inflates the v_marker layout and fills it with the icons, planned time and order count for one
 * WORK route point. bindRoutePoint counts the orders that pass the filters. When exactly one
 * passes, it takes icons from that order; when several pass, it uses the route point's own status.
 * Either helper returns a status icon, a pin icon and an optional secondary icon, which are then
 * set on iv_status, iv_pin and iv_secondary_status.
 */
package com.dalmerio.mc.client.android.inject.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import com.dalmerio.mc.client.android.util.DateFormatter

internal class RoutePointMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as root attaches the layout's children to this view, so the findViewById
     * calls below can find them.
     */
    init {
        inflate(context, R.layout.v_marker, this)
    }

    /**
     * Example: status UPDATED with 3 orders gives ic_multiple_allocation_map, ic_pin_delivery and
     * ic_status_updated_map, and shows "3" in the count text.
     */
    private fun bindStatusIcons(routePointRecord: RoutePointRecord, size: Int): Triple<Int, Int, Int?> {
        var orderStatusIcon: Int? = null
        val statusIcon = when (routePointRecord.routePointEntity.uiStatus) {
            OrderUiStatus.COMPLETED -> R.drawable.ic_completed_map
            OrderUiStatus.CANCELLED -> R.drawable.ic_rejected_map
            OrderUiStatus.DRIVING, OrderUiStatus.ARRIVED, OrderUiStatus.IN_PROGRESS -> R.drawable.ic_in_progress_map
            OrderUiStatus.SUSPENDED -> R.drawable.ic_suspended_map
            // NEW and UPDATED keep the multiple-allocation image as the main icon and show the
            // status as the secondary icon.
            OrderUiStatus.UPDATED -> {
                orderStatusIcon = R.drawable.ic_status_updated_map
                R.drawable.ic_multiple_allocation_map
            }

            OrderUiStatus.NEW -> {
                orderStatusIcon = R.drawable.ic_status_new_map
                R.drawable.ic_multiple_allocation_map
            }
            else -> R.drawable.ic_multiple_allocation_map
        }

        // The count is made visible only with the multiple-allocation icon; for other statuses the
        // count view keeps its layout state.
        if (statusIcon == R.drawable.ic_multiple_allocation_map) {
            findViewById<TextView>(R.id.text_allocations_count).apply {
                visibility = View.VISIBLE
                text = size.toString()
            }
        }

        return Triple(statusIcon, R.drawable.ic_pin_delivery, orderStatusIcon)
    }

    /**
     * The base icon and pin follow the order kind, and COMPLETED, CANCELLED, in-progress and
     * SUSPENDED replace the base icon. Example: a COLLECTION order with status NEW gives
     * ic_collection_map, ic_pin_collection and ic_status_new_map.
     */
    private fun resolveOrderIcons(orderRecord: OrderRecord): Triple<Int, Int, Int?> {
        val deliveryIcon = when (orderRecord.orderEntity.orderKind) {
            OrderKind.DROP -> R.drawable.ic_pin_delivery
            OrderKind.COLLECTION -> R.drawable.ic_pin_collection
        }
        var statusIcon: Int = when (orderRecord.orderEntity.orderKind) {
            OrderKind.DROP -> R.drawable.ic_drop_map
            OrderKind.COLLECTION -> R.drawable.ic_collection_map
        }
        var orderStatusIcon: Int? = null
        when (orderRecord.orderEntity.uiStatus) {
            OrderUiStatus.NEW -> orderStatusIcon = R.drawable.ic_status_new_map
            OrderUiStatus.COMPLETED -> statusIcon = R.drawable.ic_completed_map
            OrderUiStatus.CANCELLED -> statusIcon = R.drawable.ic_rejected_map
            OrderUiStatus.DRIVING, OrderUiStatus.ARRIVED, OrderUiStatus.IN_PROGRESS -> statusIcon =
                R.drawable.ic_in_progress_map

            OrderUiStatus.SUSPENDED -> statusIcon = R.drawable.ic_suspended_map
            OrderUiStatus.UPDATED -> orderStatusIcon = R.drawable.ic_status_updated_map
            else -> {}
        }

        return Triple(statusIcon, deliveryIcon, orderStatusIcon)
    }

    fun bindRoutePoint(routePointRecord: RoutePointRecord, dateFormatUtils: DateFormatter, filters: List<FilterType>) {
        val timeString = dateFormatUtils.formatTime(routePointRecord.routePointEntity.planArrivalTime)

        // Counts are summed per filter, so an empty filter list gives 0 and makes the check below
        // throw.
        val orderCount = filters.sumOf {
            routePointRecord.getOrderCountWithFilter(it)
        }

        if (orderCount == 0)
            throw IllegalArgumentException(
                "RoutePoint with reference ${routePointRecord.routePointEntity.reference} was not filtered"
            )

        // With exactly one matching order, the icons follow that order; with two or more, they
        // follow the point's status and the count is shown.
        val (statusIcon, deliveryIcon, orderStatusIcon) = if (orderCount == 1) {
            // The first allocation that matches the filters is taken as holding the single counted
            // order, and its first order is used.
            val singleFilteredAllocation = routePointRecord.allocations.first { it.matchesFilters(filters) }
            val order = singleFilteredAllocation.orders.first()
            resolveOrderIcons(order)
        } else {
            bindStatusIcons(routePointRecord, orderCount)
        }

        findViewById<ImageView>(R.id.iv_pin).setImageDrawable(
            AppCompatResources.getDrawable(context, deliveryIcon)
        )
        findViewById<ImageView>(R.id.iv_status).setImageDrawable(
            AppCompatResources.getDrawable(context, statusIcon)
        )
        // iv_secondary_status is set only when a secondary icon was chosen; otherwise it keeps its
        // layout content.
        orderStatusIcon?.let { icon ->
            findViewById<ImageView>(R.id.iv_secondary_status).setImageDrawable(
                AppCompatResources.getDrawable(context, icon)
            )
        }

        findViewById<TextView>(R.id.tv_time).text = timeString
    }
}
