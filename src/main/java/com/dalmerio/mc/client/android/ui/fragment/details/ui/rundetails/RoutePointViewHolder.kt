/*
 * Abstract RecyclerView holder that fills the two route-point fields every row shares: the planned
 * arrival time, formatted by the injected DateFormatter, and the point's address. Subclasses may
 * override bind, but one that skips super leaves both fields unset.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.util.DateFormatter

abstract class RoutePointViewHolder(
    itemView: View,
    private val dateFormatUtils: DateFormatter
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(routePointEntity: RoutePointEntity) {
        itemView.findViewById<TextView>(R.id.text_order_eta)
            .text = dateFormatUtils.formatTime(routePointEntity.planArrivalTime)
        itemView.findViewById<TextView>(R.id.text_order_address)
            .text = Html.fromHtml(routePointEntity.point.address)
    }
}
