/*
 * Renders one labelled group of route point allocations in a sectioned RecyclerView, using the
 * StatelessSection base from the sectioned adapter library. The header shows sectionName. Each row
 * is a RoutePointViewHolder created by getItemViewHolder and filled by onBindItemViewHolder from
 * routePoints at the row position. The holder's bind first runs the base holder's bind on the
 * route point entity. It then sets order number, client name, address, status, ETA colour, phone,
 * time window and icon from the point's allocations and orders, and row clicks hand the whole
 * RoutePointAllocation to the onClick callback given to the section.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.model.RoutePointAllocation
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.OrderIcons
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setOnLoggedClickPhoneListener
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RoutePointViewHolder as BaseRoutePointViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * The formatting helpers, colour flag and click callback are stored only so they can be passed to
 * each row holder the section creates.
 */
class RoutePointSection(
    private val sectionName: String,
    val routePoints: List<RoutePointAllocation>,
    filter: FilterType,
    private val dateFormatUtils: DateFormatter,
    private val formatUtils: FormatUtils,
    private val colorByStatus: Boolean,
    private val onClick: (RoutePointAllocation) -> Unit,
) : StatelessSection(
    SectionParameters.builder().apply {
        /**
         * Rows inflate numbered_order_item and the header inflates list_header_order, so every
         * R.id lookup below must exist in these layouts.
         */
        itemResourceId(R.layout.numbered_order_item)
        headerResourceId(R.layout.list_header_order)
    }.build()
) {

    // Extends the base route point holder, which receives dateFormatUtils; this subclass keeps
    // only the formatting helper, the colour flag and the click callback.
    class RoutePointViewHolder(
        itemView: View,
        dateFormatUtils: DateFormatter,
        private val formatUtils: FormatUtils,
        private val colorByStatus: Boolean,
        private val onClick: (RoutePointAllocation) -> Unit
    ) :
        BaseRoutePointViewHolder(itemView, dateFormatUtils) {

        // Only filled in when exactly one allocation of the point has orders.
        private fun bindOrderAndClient(
            rp: RoutePointRecord,
            orderNumTv: TextView,
            clientName: TextView
        ) {
            // Both views are hidden first, so a recycled row never shows a previous row's order or
            // client when the early return below fires.
            orderNumTv.visibility = TextView.GONE
            clientName.visibility = TextView.GONE
            val nonEmptyOrders = rp.allocations.filter { it.orders.isNotEmpty() }
            // For example, allocations holding 2, 0 and 3 orders give two non-empty allocations,
            // so nothing is shown; allocations holding 0 and 4 orders give one, and the first of
            // its four orders is used.
            if (nonEmptyOrders.size != 1)
                return

            val order: OrderEntity = nonEmptyOrders.first().orders.first().orderEntity

            // A null name leaves the order number view hidden.
            order.name?.let {
                orderNumTv.visibility = TextView.VISIBLE
                orderNumTv.text = it
            }

            order.location?.let {
                // The client name is shown only when it differs from the point's address, so the
                // same text is not printed twice; a null location keeps it hidden.
                if (it.name != it.point.address) {
                    clientName.visibility = TextView.VISIBLE
                    clientName.text = it.name
                }
            }
        }

        // Shows the point's address only for a single order whose location has a name.
        private fun bindAddress(rp: RoutePointRecord, addressTv: TextView) {
            // Orders from all allocations are flattened, so a size of 1 means one order across the
            // whole point, unlike the per-allocation count in bindOrderAndClient.
            val orders: List<OrderRecord> =
                rp.allocations.flatMap { it.orders }

            if (orders.size == 1) {
                val locationName =
                    orders.first().orderEntity.location?.name
                // The shown text comes from the route point's address, not from the order's
                // location; the location name only acts as the condition.
                if (!locationName.isNullOrEmpty()) {
                    addressTv.visibility = TextView.VISIBLE
                    addressTv.text = rp.routePointEntity.point.address
                }
            }
        }

        /**
         * Fills the row for one allocation; p.allocationIndex affects only the icon, while the
         * other fields are derived from the whole route point.
         */
        fun bind(p: RoutePointAllocation) {
            val rp = p.routePoint
            // The base holder binds the route point entity before this method fills the
            // order-specific views.
            super.bind(rp.routePointEntity)
            val orderNumTv: TextView = itemView.findViewById(R.id.text_order_reference)
            val clientNameTv: TextView = itemView.findViewById(R.id.name_client)

            bindOrderAndClient(rp, orderNumTv, clientNameTv)

            val addressTv: TextView = itemView.findViewById(R.id.text_order_address)
            bindAddress(rp, addressTv)

            val icon = OrderIcons.getIconForSection(rp, p.allocationIndex)
            val iconResId = icon.resourceId
            val iconLabel = icon.label

            // statusStyle returns a triple destructured as the status text, whether the status is
            // coloured, and an optional colour resource id.
            val (notificationStatus, colored, notificationStatusColor) =
                formatUtils.statusStyle(rp.routePointEntity.uiStatus)

            // In the coloured case, the status text goes into the notification line and the icon
            // is tinted if a colour came back; the main status line then gets the received_status
            // string.
            if (colored) {
                val notificationStatusTv = itemView.findViewById<TextView>(R.id.text_order_notification_status)
                notificationStatusTv.text = notificationStatus

                notificationStatusColor?.let {
                    val notificationStatusIcon = itemView.findViewById<ImageView>(R.id.icon_status)
                    notificationStatusIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            it
                        )
                    )
                }
                val notificationStatusLayout = itemView.findViewById<LinearLayout>(R.id.text_order_notification_layout)
                notificationStatusLayout.visibility = TextView.VISIBLE
                val statusTv = itemView.findViewById<TextView>(R.id.text_order_status)
                statusTv.setText(R.string.received_status)

            } else {
                // In the plain case, the status text goes in the main status line, the
                // notification layout is hidden, and any tint from an earlier bind of a recycled
                // row is cleared.
                val statusTv = itemView.findViewById<TextView>(R.id.text_order_status)
                statusTv.text = notificationStatus
                itemView.findViewById<LinearLayout>(R.id.text_order_notification_layout).visibility = TextView.GONE
                itemView.findViewById<ImageView>(R.id.icon_status).clearColorFilter()
            }

            if (colorByStatus) {
                // The ETA is tinted only when the first allocation holds at least one order.
                rp.allocations.first().orders.firstOrNull()?.orderEntity?.let { order ->
                    val c = formatUtils.priorityColor(order, itemView.context)
                    val etaTv = itemView.findViewById<TextView>(R.id.text_order_eta)
                    etaTv.setTextColor(c)
                }
            }

            // The phone icon is hidden first; a listener is attached only for a single-allocation
            // point whose first order has a contact phone.
            itemView.findViewById<ImageView>(R.id.order_phone).visibility = View.GONE
            // A point with one allocation shows that allocation's time window via timeWindowRange;
            // with several allocations, the point-level interval from pointTimeInterval is used
            // instead.
            if (rp.allocations.size == 1) {
                val phone = rp.allocations.first().orders.firstOrNull()?.orderEntity?.contactPhone
                phone?.let {
                    val phoneIv = itemView.findViewById<ImageView>(R.id.order_phone)
                    phoneIv.setOnLoggedClickPhoneListener(it)
                }

                val orderTime = itemView.findViewById<TextView>(R.id.text_order_time)
                orderTime.text = formatUtils.timeWindowRange(rp)
            } else {
                val timeRangeTv = itemView.findViewById<TextView>(R.id.text_order_time)
                timeRangeTv.text = formatUtils.pointTimeInterval(rp)
            }

            // The drawable and label come from getIconForSection above and are both applied to the
            // text_icon view nested inside icon_order.
            itemView.findViewById<View>(R.id.icon_order)
                .findViewById<TextView>(R.id.text_icon).background = AppCompatResources.getDrawable(itemView.context, iconResId)
            itemView.findViewById<View>(R.id.icon_order)
                .findViewById<TextView>(R.id.text_icon).text = iconLabel

            // The listener is replaced on every bind, so a recycled row reports the allocation it
            // currently shows.
            itemView.setOnLoggedClickListener {
                onClick(p)
            }
        }
    }

    // The header shows only sectionName; routePoints have no effect on it.
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        val dateTv = holder.itemView.findViewById<TextView>(R.id.text_section_header)
        dateTv.text = sectionName
    }

    // Each new holder gets the section's helpers, colour flag and callback, so all rows in one
    // section format and react alike.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        RoutePointViewHolder(
            view,
            dateFormatUtils,
            formatUtils,
            colorByStatus,
            onClick
        )

    // The cast relies on every holder being the RoutePointViewHolder that getItemViewHolder creates.
    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as RoutePointViewHolder).bind(routePoints[position])
    }

    // The row count equals routePoints.size, so position in onBindItemViewHolder stays within routePoints.
    override fun getContentItemsTotal() = routePoints.size
}
