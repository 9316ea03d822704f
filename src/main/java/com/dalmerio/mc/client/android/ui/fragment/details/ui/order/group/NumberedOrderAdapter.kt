/*
 * Shows route points with their orders in a RecyclerView. Each row is inflated from the numbered
 * order layout, and OrderViewHolder does all of the drawing. Callers set items and clickListener.
 * On each bind, the item's allocationIndex is passed to the holder as the row's number.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.model.RoutePointWithOrder
import com.dalmerio.mc.client.android.ui.fragment.search.OrderSection.OrderViewHolder
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.FormatUtils

class NumberedOrderAdapter(
    private val dateFormatUtils: DateFormatter,
    private val formatUtils: FormatUtils,
    private val settings: AppSettings
) : RecyclerView.Adapter<OrderViewHolder>() {

    /**
     * Both getItemCount and onBindViewHolder read this list directly, so adapter positions index
     * straight into it.
     */
    var items: List<RoutePointWithOrder> = emptyList()

    var clickListener: ((position: Int, order: OrderEntity, routePoint: RoutePointRecord) -> Unit)? =
        null

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = items[position]
        // The listener is passed as is, possibly null, on every bind.
        holder.bindOrder(item, item.allocationIndex, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.numbered_order_item, parent, false)
        // The priority flag is read once for each created holder, so holders built earlier keep
        // the value they were given.
        return OrderViewHolder(itemView, dateFormatUtils, formatUtils, settings.enablePriority)
    }

    override fun getItemCount(): Int = items.size

    fun onPositionChanged(itemCount: Int) {

    }


}
