/*
 * Inflates one order-item row and fills it from an OrderItemEntity: name, barcode, total cost,
 * quantity, a status label and a checkbox. The checkbox state follows failReason and status.
 * Failed items are locked and shown either checked or with a failure drawable. Driver-added items
 * are locked. Every other item reports toggles through checkedListener, whose Boolean result is
 * not read here. bindEditable also shows or hides the checkbox from params.isCheckboxEnabled.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.util.setTextOrHide

class OrderItemViewHolder(
    private val params: ItemAdapterParams,
    parent: ViewGroup,
    private val clickListener: (OrderItemEntity) -> Unit,
    private val checkedListener: (OrderItemEntity, Boolean) -> Boolean
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_item, parent, false)
) {

    fun bind(item: OrderItemEntity) {
        itemView.setOnClickListener { clickListener(item) }

        item.name?.let { itemView.findViewById<TextView>(R.id.order_item_name).text = it }
        item.barcode?.let { itemView.findViewById<TextView>(R.id.order_item_barcode).setTextOrHide(it) }

        val totalCost = itemView.findViewById<TextView>(R.id.order_item_cost)
            .apply { text = item.calculateTotalCost().toString() }
        // When prices are disabled, the cost view keeps whatever visibility the layout or an
        // earlier bind gave it.
        if (params.isPricesEnabled) totalCost.isVisible = params.isPricesEnabled

        // The names of items the driver added are tinted with the toolbar button colour.
        if (item.isAddedByDriver()) {
            itemView.findViewById<TextView>(R.id.order_item_name).apply {
                setTextColor(itemView.resources.getColor(R.color.toolbar_buttons_color))
            }
        }

        val quantityTotal = itemView.findViewById<TextView>(R.id.order_item_count)
        // With actualQuantity 3 and quantity 5, the strings "3" and "5" are formatted into
        // order_item_quantity. If either value is null, default_value is shown instead.
        if (item.actualQuantity != null && item.quantity != null) quantityTotal.text =
            quantityTotal.context.getString(
                R.string.order_item_quantity,
                item.actualQuantity.toString(),
                item.quantity.toString()
            )
        else quantityTotal.setText(R.string.default_value)

        // The status label is visible only for driver-added items. The text and colour set below
        // are applied even when the label stays hidden.
        val defaultState = itemView.findViewById<TextView>(R.id.order_item_status).apply {
            isVisible = item.isAddedByDriver()
        }

        // With no fail reason the label reads new_message in the new-status colour. Otherwise
        // setTextOrHide shows the fail reason in the deleted colour.
        if (item.failReason == null) {
            itemView.findViewById<TextView>(R.id.order_item_status).apply {
                setTextColor(itemView.resources.getColor(R.color.new_status_item_color))
            }
            itemView.findViewById<TextView>(R.id.order_item_status).apply {
                text = itemView.context.getString(R.string.new_message)
            }
        } else {
            itemView.findViewById<TextView>(R.id.order_item_status).apply {
                defaultState.setTextColor(defaultState.resources.getColor(R.color.deleted_by_user_color))
            }
            itemView.findViewById<TextView>(R.id.order_item_status).setTextOrHide(item.failReason)
        }

        itemView.findViewById<CheckBox>(R.id.order_item_checkbox).apply {
            // The old listener is detached first, so setting isChecked for this item cannot fire a
            // callback bound to a previously shown item.
            setOnCheckedChangeListener(null)
            isClickable = true
            // A failed item can never be toggled by the user.
            if (item.failReason != null) {
                isClickable = false
                // Example: actualQuantityNotNull 2 and quantityNotNull 4 show a checked, enlarged
                // box. With actualQuantityNotNull 0 the failure drawable is shown with padding 6
                // left and 8 right.
                if (item.actualQuantityNotNull > 0 && item.quantityNotNull != 0) {
                    isChecked = true
                    scaleX = 1.25f
                    scaleY = 1.25f
                } else {
                    scaleX = 1.1f
                    scaleY = 1.1f
                    setPadding(6, 0, 8, 0)
                    setButtonDrawable(R.drawable.checkbox_fail)
                }
            } else {
                // The box mirrors the CHECKED status. A listener is attached only for items the
                // driver did not add.
                isChecked = item.status == OrderItemStatus.CHECKED
                if (item.isAddedByDriver()) {
                    isClickable = false
                } else {
                    setOnCheckedChangeListener { _, isChecked ->
                        checkedListener(item, isChecked)
                    }
                }
            }
        }
    }

    fun bindItem(item: OrderItemEntity) = bind(item)

    /**
     * Runs the full bind first, then overrides the checkbox visibility, so this setting wins over
     * anything bind did.
     */
    fun bindEditable(item: OrderItemEntity) {
        bind(item)
        itemView.findViewById<View>(R.id.order_item_checkbox).isVisible =
            params.isCheckboxEnabled
    }
}
