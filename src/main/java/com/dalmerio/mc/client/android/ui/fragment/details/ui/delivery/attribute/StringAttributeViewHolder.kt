/*
 * Hands this row layout's label, status, input and chevron views to the shared attribute binding.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.view.ViewGroup
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.model.AttributeUiModel
import kotlinx.android.synthetic.main.v_delivery_string_item.view.*

class StringAttributeViewHolder(
    parent: ViewGroup,
    private val itemCallback: (LocalizedAttribute) -> Unit,
    private val logCallback: (LocalizedAttribute) -> Unit
) :
    AttributeViewHolder(parent, R.layout.v_delivery_string_item) {

    override fun bind(attr: AttributeUiModel) {
        // This is set on every bind because the read-only path sets TYPE_NULL and enableEditing
        // does not restore it. Setting it before bindAttribute lets a recycled row regain its
        // data-type input type.
        itemView.v_string_edit_text.inputType = attr.attribute.entity.dataType.toInputType()
        bindAttribute(
            attr,
            itemCallback,
            logCallback,
            itemView.v_string_text_layout,
            itemView.v_string_status,
            itemView.v_string_edit_text,
            itemView.chevron
        )
    }
}
