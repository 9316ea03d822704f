/*
 * Shows reason strings in a RecyclerView, one row per string, and passes the text of a tapped row
 * to the callback given at construction.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FailReasonAdapter(
    private val onFailReasonClickListener: (String) -> Unit
) : RecyclerView.Adapter<FailReasonViewHolder>() {
    /**
     * The adapter's own copy of the rows, which setFailReasons replaces as a whole, so later
     * changes to the caller's list are not shown.
     */
    private val failReasons = ArrayList<String>()

    /**
     * The view type is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, v: Int): FailReasonViewHolder =
        FailReasonViewHolder(parent, onFailReasonClickListener)

    override fun onBindViewHolder(holder: FailReasonViewHolder, position: Int) {
        val failReason = failReasons[position]
        holder.bind(failReason)
    }

    override fun getItemCount(): Int = failReasons.size

    fun setFailReasons(list: ArrayList<String>) {
        this.failReasons.clear()
        this.failReasons.addAll(list)
        // Redraws every row after the swap; an empty list leaves the list blank.
        notifyDataSetChanged()
    }
}
