/*
 * Shows a list of attribute rows, choosing one of four row holders by each attribute's data type.
 * setInitialList fills the adapter's own items list one row at a time on the given scope.
 * updateRequired later flags rows whose attribute id appears in a list. The row holders report
 * user edits through the two listeners given to the constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalmerio.mc.client.android.http.model.DataType
import com.dalmerio.mc.client.android.model.AttributeUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AttrListAdapter(
    private val asyncScope: CoroutineScope,
    private val itemChangesListener: (LocalizedAttribute) -> Unit,
    private val logChangesListener: (LocalizedAttribute) -> Unit
) : ListAdapter<LocalizedAttribute, AttrViewHolder>(AttributeDiffCallback()) {

    /**
     * This is the gap between row insertions: row i is added after i × 300 ms, so index 2 appears
     * at 600 ms.
     */
    private val delayMillis = 300L

    private val items: MutableList<AttributeUiModel> = mutableListOf()

    fun setInitialList(list: List<AttributeUiModel>) {
        // Runs only while the list is empty. Each item gets its own coroutine, and the view hears
        // of it only if that coroutine finished without cancellation.
        if (items.isEmpty()) {
            list.forEachIndexed { index, item ->
                asyncScope.launch {
                    delay(delayMillis * index)
                    items.add(item)
                }.invokeOnCompletion { cause ->
                    if (cause == null) notifyItemInserted(index)
                }
            }
        }
    }

    fun updateRequired(required: List<Int>) {
        items.forEachIndexed { index, item ->
            val needUpdate = required.contains(item.attribute.entity.id)
            if (items[index].isError != needUpdate) {
                items[index].isError = needUpdate
                notifyItemChanged(index)
            }

        }
    }

    /**
     * Counts the adapter's own items list, which setInitialList fills, not the list held by
     * ListAdapter.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position].attribute.entity.dataType) {
        DataType.BOOLEAN -> 1
        DataType.MULTISTRING -> 2
        DataType.DATETIME -> 3
        else -> 0
    }

    override fun onBindViewHolder(holder: AttrViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Types match getItemViewType, so any data type other than boolean, multistring or datetime
     * gets the string row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttrViewHolder =
        when (viewType) {
            0 -> StringAttributeViewHolder(parent, itemChangesListener, logChangesListener)
            1 -> BooleanAttrViewHolder(parent, itemChangesListener, logChangesListener)
            2 -> MultiStringViewHolder(parent, itemChangesListener, logChangesListener)
            3 -> DateAttrViewHolder(parent, itemChangesListener, logChangesListener)
            else -> StringAttributeViewHolder(parent, itemChangesListener, logChangesListener)
        }
}
