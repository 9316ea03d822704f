/*
 * Tells DiffUtil that two rows hold the same item when their ids match, and that a row can skip
 * rebinding when the two entities are equal.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import androidx.recyclerview.widget.DiffUtil
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

internal class OrderItemDiffCallback : DiffUtil.ItemCallback<OrderItemEntity>() {

    override fun areItemsTheSame(oldItem: OrderItemEntity, newItem: OrderItemEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderItemEntity, newItem: OrderItemEntity): Boolean =
        oldItem == newItem
}
