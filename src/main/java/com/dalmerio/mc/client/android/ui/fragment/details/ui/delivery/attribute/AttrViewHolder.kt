/*
 * Base for attribute rows: it inflates layoutRes into the parent without attaching it, and
 * subclasses fill the view from an AttributeUiModel in bind.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.mc.client.android.model.AttributeUiModel

abstract class AttrViewHolder(parent: ViewGroup, layoutRes: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
) {
    abstract fun bind(attr: AttributeUiModel)
}
