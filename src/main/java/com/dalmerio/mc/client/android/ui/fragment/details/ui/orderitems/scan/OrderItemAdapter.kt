/*
 * Keeps the scan screen's order items as pairs of an item and a highlight flag, and feeds them to
 * a RecyclerView. submitItems loads new data. markScanned moves one item to the top with its flag
 * set. toggleUnscannedFilter switches between all items and only those whose actual quantity is
 * below the expected one. The rows come from visibleItems; allItems holds the full list only while
 * the filter is on.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

class OrderItemAdapter(
    private val showCost: Boolean,
    private val scope: LifecycleCoroutineScope,
    private val onItemClickListener: (OrderItemEntity) -> Unit,
) : ListAdapter<Pair<OrderItemEntity, Boolean>, ScanItemViewHolder>(OrderItemDiffCallback()) {

    private var showUnscannedOnly = false
    private val visibleItems = mutableListOf<Pair<OrderItemEntity, Boolean>>()
    private val allItems = mutableListOf<Pair<OrderItemEntity, Boolean>>()

    fun toggleUnscannedFilter() {
        // Turning the filter off restores the full copy that was saved when it was turned on.
        if (showUnscannedOnly) {
            visibleItems.clear()
            visibleItems.addAll(allItems)
        } else {
            // Turning it on saves the whole current list first, then keeps only rows still short
            // of their quantity; e.g. actual 2 of 5 stays and 5 of 5 is hidden.
            allItems.clear()
            allItems.addAll(visibleItems)
            visibleItems.clear()
            visibleItems.addAll(allItems.filter { it.first.actualQuantityNotNull < it.first.quantityNotNull })
        }
        notifyDataSetChanged()
        showUnscannedOnly = !showUnscannedOnly
    }

    fun markScanned(item: OrderItemEntity) {
        // Every row other than the match loses its highlight flag, so at most one row is lit after
        // this.
        val restOfList = mutableListOf<OrderItemEntity>()
        val scanned = mutableListOf<OrderItemEntity>()
        visibleItems.forEach {
            if (it.first == item) scanned.add(it.first) else restOfList.add(it.first)
        }
        // An item that is not in the visible list changes nothing.
        if (scanned.isNotEmpty()) {
            visibleItems.clear()
            visibleItems.add(0, (scanned.first() to true))
            restOfList.forEach {
                visibleItems.add(it to false)
            }
            notifyDataSetChanged()
        }
    }

    fun submitItems(newList: List<OrderItemEntity>) {
        // An active filter is switched off for the update and back on afterwards, so new data
        // lands in the full list and the filter is rebuilt from it.
        val filtered = showUnscannedOnly
        if (filtered) toggleUnscannedFilter()
        if (visibleItems.isNotEmpty()) {
            // With the same size, new entries are matched to old rows by equality and keep the old
            // order and flags, so a just-scanned item stays on top and lit.
            if (newList.size == visibleItems.size) {
                val updatedList = mutableListOf<Pair<OrderItemEntity, Boolean>>()
                visibleItems.forEach { oldItem ->
                    newList.forEach {
                        if (it == oldItem.first) {
                            updatedList.add(it to oldItem.second)
                        }
                    }
                }
                this.visibleItems.clear()
                this.visibleItems.addAll(updatedList)
            } else {
                // With a different size, the new list replaces the old one in its own order and
                // with no highlights.
                visibleItems.clear()
                newList.forEach {
                    this.visibleItems.add(it to false)
                }
            }
            this.notifyDataSetChanged()
        } else {
            newList.forEach { this.visibleItems.add(it to false) }
            // getItem reads from the list handed to submitList, which is visibleItems itself, so
            // later in-place edits appear after notifyDataSetChanged.
            this.submitList(this.visibleItems)
        }
        if (filtered) toggleUnscannedFilter()
    }

    override fun onBindViewHolder(holderAll: ScanItemViewHolder, position: Int) {
        holderAll.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanItemViewHolder =
        ScanItemViewHolder(showCost, parent, scope, onItemClickListener)

    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItemViewType(position: Int) = position
}
