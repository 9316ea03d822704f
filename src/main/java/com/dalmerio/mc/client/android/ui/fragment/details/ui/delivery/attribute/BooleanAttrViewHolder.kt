/*
 * Binds a boolean attribute to a labelled checkbox that is enabled only when the row is active and
 * the attribute is editable. Checking it writes the new state back as text and calls the item and
 * log callbacks.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.model.AttributeUiModel

class BooleanAttrViewHolder(parent: ViewGroup,
                            private val itemCallback: (LocalizedAttribute) -> Unit,
                            private val logCallback: (LocalizedAttribute) -> Unit)
    : AttrViewHolder(parent, R.layout.v_delivery_boolean_item) {

    override fun bind(attr: AttributeUiModel) {
        itemView.findViewById<TextView>(R.id.attrBoolTextName).text = attr.attribute.localizedTitle ?: ""
        // The old listener is dropped first, so setting the checked state for the new attribute
        // does not write into, or report, the attribute this recycled row showed before.
        itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).setOnCheckedChangeListener(null)
        // The text "true" in any letter case checks the box; any other text leaves it unchecked.
        itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).isChecked = attr.attribute.entity.value.toBoolean()
        itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).isChecked = attr.attribute.entity.value.toBoolean()
        if (attr.isError) {
            itemView.findViewById<TextView>(R.id.attrBoolStatus).apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(itemView.context, R.color.faded_red))
            }
        }
        // An attribute counts as editable only when the row is active and the attribute allows
        // editing; otherwise the box stays disabled and the chevron is hidden.
        val isEditable = attr.isActive && attr.attribute.entity.pdaEditable
        itemView.findViewById<ImageView>(R.id.chevron).visibility = if (isEditable) View.VISIBLE else View.GONE
        if (isEditable) {
            itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).isEnabled = true
            itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).setOnCheckedChangeListener { _, checked ->
                attr.attribute.entity.value = checked.toString()
                itemCallback(attr.attribute)
                logCallback(attr.attribute)
            }
        } else {
            itemView.findViewById<CheckBox>(R.id.attrBoolCheckboxValue).isEnabled = false
        }
    }
}
