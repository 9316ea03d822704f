/*
 * Displays one failure reason and passes that string to the callback when the row is tapped.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener

class FailReasonViewHolder(itemView: View, private val reasonCallback: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val failTextView = itemView.findViewById<TextView>(R.id.item_fail_text_title)

    fun bindReason(fail: String) {
        failTextView.text = fail
        // The listener is replaced on every bind, so a recycled row reports the string it shows
        // now, not one it showed earlier.
        itemView.setOnLoggedClickListener {
            reasonCallback(fail)
        }
    }
}
