/*
 * Compares LocalizedAttribute rows for a list differ. Identity and contents both use the same
 * equality on the wrapped entity, so any changed field counts as a different item.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import androidx.recyclerview.widget.DiffUtil

class AttributeDiffCallback : DiffUtil.ItemCallback<LocalizedAttribute>() {
    override fun areItemsTheSame(oldItem: LocalizedAttribute, newItem: LocalizedAttribute) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: LocalizedAttribute, newItem: LocalizedAttribute) =
        oldItem == newItem

}
