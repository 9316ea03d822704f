/*
 * Shows one titled group of search results in a sectioned RecyclerView: a header row with the
 * section name, then one row for each RoutePointWithOrder. The section gives the library adapter
 * its layouts and item count. The adapter creates an OrderViewHolder for each row and asks the
 * section to bind it by position. Binding passes the route point to the base RoutePointViewHolder
 * first. It then fills the time window, location name, address, reference, status, priority
 * highlight and icon, and last sets a click listener that forwards the order to the optional
 * callback.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.model.RoutePointWithOrder
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RoutePointViewHolder
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.OrderIcons
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setOnLoggedClickPhoneListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * The orders list is only read here. Both the item count and row binding index into it, so a bound
 * position always lies between 0 and orders.size minus 1.
 */
class OrderSection(
    private val sectionName: String,
    private val orders: List<RoutePointWithOrder>,
    private val dateFormatUtils: DateFormatter,
    private val formatUtils: FormatUtils,
    private val showStatusColor: Boolean,
    private val onItemClick: ((index: Int, order: OrderEntity, routePoint: RoutePointRecord) -> Unit)?
) : StatelessSection(SectionParameters.builder()
    .itemResourceId(R.layout.numbered_order_item)
    .headerResourceId(R.layout.list_header_order)
    .build()) {

    /**
     * Every row holder gets the same formatters and the same showStatusColor flag that were given
     * to the section.
     */
    override fun getItemViewHolder(view: View) = OrderViewHolder(view, dateFormatUtils, formatUtils, showStatusColor)

    override fun getContentItemsTotal() = orders.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrderViewHolder
        val orderWithRoutePoint = orders[position]
        // The index passed down is the item's allocationIndex, not its position in this section.
        // The icon and the callback's first argument follow allocation order: a third row with
        // allocationIndex 7 reports 7, not 2.
        viewHolder.bindOrder(orderWithRoutePoint, orderWithRoutePoint.allocationIndex, onItemClick)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        // The header comes from list_header_order, and only its text_section_header view is
        // filled, with the section name.
        super.onBindHeaderViewHolder(holder)

        val contactNameText: TextView = holder.itemView.findViewById(R.id.text_section_header)
        contactNameText.text = sectionName
    }

    /**
     * The route point fields shared with RoutePointViewHolder are bound by super.bind before the
     * order-specific views are filled.
     */
    class OrderViewHolder(
        itemView: View,
        dateFormatUtils: DateFormatter,
        private val formatUtils: FormatUtils,
        private val showStatusColor: Boolean
    ) : RoutePointViewHolder(itemView, dateFormatUtils) {

        /**
         * allocationClick defaults to null, so callers that leave it out get only itemOnClick.
         * When both are given, one tap runs allocationClick first and then itemOnClick.
         */
        fun bindOrder(
            routePointWithOrder: RoutePointWithOrder,
            index: Int,
            itemOnClick: ((Int, OrderEntity, RoutePointRecord) -> Unit)?,
            allocationClick: ((Int) -> Unit)? = null
        ) {
            val routePointEntity = routePointWithOrder.routePointRecord.routePointEntity
            val order = routePointWithOrder.orderEntity
            // This runs before the order-specific views are filled, so any view that both touch
            // ends up with the value set below.
            super.bind(routePointEntity)

            itemView.findViewById<TextView>(R.id.text_order_time).text =
                formatUtils.timeWindowLabel(routePointWithOrder.orderEntity, routePointEntity.planArrivalTime)

            val locationNameTextView = itemView.findViewById<TextView>(R.id.text_order_location_name)
            // The view is hidden first because holders are recycled. It is shown only when the
            // order has a location whose name differs from its address, so a name that just
            // repeats the address is not shown twice.
            locationNameTextView.visibility = View.GONE
            order.location?.let { location ->
                if (location.name != location.point.address) {
                    locationNameTextView.visibility = View.VISIBLE
                    locationNameTextView.text = location.name
                }
            }

            itemView.findViewById<TextView>(R.id.text_order_address).bindAddress(routePointWithOrder)

            val phoneView = itemView.findViewById<ImageView>(R.id.order_phone)
            phoneView.visibility = View.GONE
            routePointWithOrder.orderEntity.contactPhone?.let { phone ->
                phoneView.setOnLoggedClickPhoneListener(phone)
            }

            itemView.findViewById<TextView>(R.id.text_order_reference).apply {
                visibility = View.VISIBLE
                text = order.name
            }

            // statusStyle returns the label, whether the status counts as a notification, and an
            // optional tint colour id. The main status text colour comes separately from
            // statusColor.
            formatUtils.statusStyle(order.uiStatus).let { (status, isNotification, colorId) ->
                val statusForColor = formatUtils.statusColor(order.uiStatus)
                itemView.findViewById<TextView>(R.id.text_order_status)
                    .setTextColor(ContextCompat.getColor(itemView.context, statusForColor))
                // For a notification status, the label goes in the notification row, the icon is
                // tinted when a colour id exists, and the main status shows received_status. Other
                // statuses hide that row and show the label directly. Both branches set the row's
                // visibility, so a recycled holder never keeps the previous state.
                if (isNotification) {
                    itemView.findViewById<TextView>(R.id.text_order_notification_status).text = status
                    if (colorId != null) {
                        itemView.findViewById<ImageView>(R.id.image_order_notification)
                            .setColorFilter(ContextCompat.getColor(itemView.context, colorId))
                    }
                    itemView.findViewById<LinearLayout>(R.id.text_order_notification_layout).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.text_order_status).setText(R.string.received_status)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.text_order_notification_layout).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.text_order_status).text = status
                }
            }

            // When the flag is off, this colour is not touched, so the TextView keeps whatever
            // colour it already had.
            if (showStatusColor) {
                itemView.findViewById<TextView>(R.id.text_order_highlight)
                    .setTextColor(formatUtils.priorityColor(order, itemView.context))
            }

            // The icon's background and label depend on both the order and the index, which is the
            // allocation index coming from the section.
            OrderIcons.getIconForOrder(order, index).let { orderIcon ->
                itemView.findViewById<TextView>(R.id.text_icon).apply {
                    background = AppCompatResources.getDrawable(itemView.context, orderIcon.resourceId)
                    text = orderIcon.label
                }
            }

            // The lambda closes over this bind's item, so a tap reports the row as it is currently
            // bound.
            itemView.setOnLoggedClickListener {
                allocationClick?.invoke(routePointWithOrder.allocationIndex)
                itemOnClick?.invoke(index, routePointWithOrder.orderEntity, routePointWithOrder.routePointRecord)
            }
        }

        /**
         * The address is shown as HTML only when it exists and is not empty. Otherwise this view's
         * visibility and text stay as they were.
         */
        private fun TextView.bindAddress(
            item: RoutePointWithOrder
        ) {
            item.orderEntity.location?.point?.address?.let {
                if (it.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(it)
                }
            }
        }
    }
}
