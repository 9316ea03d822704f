/*
 * Shows an order's items in a RecyclerView and diffs list updates with OrderItemDiffCallback. The
 * order status in params picks how every row is bound: DELIVERY_ARRIVED or PICKUP_ARRIVED rows go
 * through bindEditable, any other status through bindItem. Each holder receives the shared params
 * and both listeners.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderStatus

class OrderItemAdapter(
    private val params: ItemAdapterParams,
    private val onItemClickListener: (OrderItemEntity) -> Unit,
    private val onItemCheckedListener: (OrderItemEntity, Boolean) -> Boolean
) : ListAdapter<OrderItemEntity, OrderItemViewHolder>(OrderItemDiffCallback()) {

    /**
     * The stable id of a row is its position, not the item's id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holderAll: OrderItemViewHolder, position: Int) {
        if (params.orderStatus == OrderStatus.DELIVERY_ARRIVED ||
            params.orderStatus == OrderStatus.PICKUP_ARRIVED
        ) {
            getItem(position).let { holderAll.bindEditable(it) }
        } else {
            getItem(position).let { holderAll.bindItem(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(params, parent, onItemClickListener, onItemCheckedListener)
}
