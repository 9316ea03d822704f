/*
 * Compares scan rows by equality of the whole item and flag pair, so a changed flag or field
 * counts as a different item.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import androidx.recyclerview.widget.DiffUtil
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

class OrderItemDiffCallback : DiffUtil.ItemCallback<Pair<OrderItemEntity, Boolean>>() {
    override fun areItemsTheSame(
        oldItem: Pair<OrderItemEntity, Boolean>,
        newItem: Pair<OrderItemEntity, Boolean>,
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: Pair<OrderItemEntity, Boolean>,
        newItem: Pair<OrderItemEntity, Boolean>,
    ) = oldItem == newItem
}
