/*
 * Pairs a filter type with a count and a mutable checked flag.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

data class FilterSection(
    val filterType: FilterType,
    val count: Int,
    var checked: Boolean = false,
) : Filter() {

    /**
     * Mutates this same instance and returns it, so callers can chain it.
     */
    fun markChecked(): FilterSection {
        this.checked = true
        return this
    }
}
