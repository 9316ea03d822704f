/*
 * Shows each failure-reason string as one row from the list_item_fail_reason layout and reports
 * which reason was tapped. Every holder gets the same click callback, and the row count follows
 * the size of the caller's list, which the adapter holds by reference.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R

class FailReasonAdapter(private val failReasonsList: ArrayList<String>, private val reasonClickListener: (String) -> Unit) : RecyclerView.Adapter<FailReasonViewHolder>() {

    override fun onBindViewHolder(holder: FailReasonViewHolder, position: Int) {
        holder.bindReason(failReasonsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailReasonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_fail_reason, null)
        return FailReasonViewHolder(itemView, reasonClickListener)
    }

    override fun getItemCount(): Int {
        return failReasonsList.size
    }
}
