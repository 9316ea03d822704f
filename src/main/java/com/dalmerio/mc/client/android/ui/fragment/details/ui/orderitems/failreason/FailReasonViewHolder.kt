/*
 * Inflates one reason row, puts a string in its title and sends taps on the row to the shared
 * callback.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R

class FailReasonViewHolder(
    parent: ViewGroup,
    private val onFailReasonClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.v_item_fail_reason, parent, false)
) {
    fun bind(failReason: String) {
        itemView.findViewById<TextView>(R.id.item_fail_text_title).text = failReason
        // The listener is set again on each bind, so a recycled row reports its current reason
        // rather than the one it showed first.
        itemView.setOnClickListener { onFailReasonClickListener(failReason) }
    }
}
