/*
 * Draws one order-item row of the scan list from a pair of an item and a highlight flag. bind
 * fills in the name, barcode, checkbox, count and total cost. It hides the cost when showCost is
 * false and reports taps through clickListener. A true flag tints the row, and a coroutine in the
 * given lifecycle scope restores the default background after 1200 ms.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.ItemCheckboxView
import com.dalmerio.mc.client.android.util.roundDouble
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanItemViewHolder(
    private val showCost: Boolean,
    parent: ViewGroup,
    private val scope: LifecycleCoroutineScope,
    private val clickListener: (OrderItemEntity) -> Unit,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.v_order_item, parent, false)) {

    fun bind(item: Pair<OrderItemEntity, Boolean>) {
        itemView.setOnClickListener {
            clickListener(item.first)
        }
        with(item.first) {
            itemView.findViewById<ItemCheckboxView>(R.id.order_item_checkbox).setValue(item.first)
            itemView.findViewById<TextView>(R.id.order_item_cost).apply {
                visibility = if (showCost) View.VISIBLE else View.GONE
            }
            itemView.findViewById<TextView>(R.id.order_item_name).text = item.first.name.orEmpty()
            itemView.findViewById<TextView>(R.id.order_item_barcode).text = item.first.barcode.orEmpty()
            // Unless both quantities are present, the cost and count show the placeholder text.
            if (this.quantity == null || this.actualQuantity == null) {
                itemView.findViewById<TextView>(R.id.order_item_cost).setText(R.string.default_value)
                itemView.findViewById<TextView>(R.id.order_item_count).setText(R.string.default_value)
            } else {
                showUnitCost(
                    quantity = this.quantityNotNull,
                    unitCost = this.costPerUnitNotNull,
                    view = itemView.findViewById<TextView>(R.id.order_item_cost)
                )
                // The count shows the actual quantity against the expected one, formatted by
                // items_checked_count.
                itemView.findViewById<TextView>(R.id.order_item_count).text = itemView.context.getString(
                    R.string.items_checked_count,
                    this.actualQuantityNotNull,
                    this.quantityNotNull
                )
            }
        }
        if (item.second) {
            itemView.setBackgroundColor(itemView.context.getColor(R.color.scanned_item_in_list))
            // The reset runs on the lifecycle scope, so it is dropped if that scope ends first.
            scope.launch {
                delay(1200)
                itemView.setBackgroundColor(itemView.context.getColor(R.color.default_background))
            }
        }
    }

    private fun showUnitCost(quantity: Int, unitCost: Double, view: TextView) {
        // The total is the unit cost times the quantity, passed through roundDouble(2); e.g. 2.5 ×
        // 3 gives 7.5, and quantity 0 gives the placeholder.
        val cost = (unitCost * quantity).roundDouble(2)
        // Zero or negative totals show the placeholder.
        if (cost <= 0) {
            view.setText(R.string.default_value)
            return
        }
        view.text = cost.toString()
    }
}
