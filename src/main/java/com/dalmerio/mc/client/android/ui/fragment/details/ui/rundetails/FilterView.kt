/*
 * A compound view that inflates a filter layout and lets at most one FilterSection be selected at
 * a time. Assigning sections binds each section's button with its count and click handling. A
 * click clears every section's checked flag, then either unchecks the group and reports NoFilter
 * or marks the clicked section and reports it. Set portrait before sections, because binding reads
 * it.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.dalmerio.maxunits.maximus_scs.R

class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_filter_view, this)
    }

    var portrait = true

    /**
     * Keeps each button's text from its first non-portrait bind, so a rebind gives "Phases 5"
     * rather than "Phases 3 5".
     */
    private val baseLabels = mutableMapOf<AppCompatRadioButton, String>()

    var sections: List<FilterSection> = emptyList()
        set(value) {
            // The initially checked section is only applied on the first assignment
            if (field.isEmpty()) {
                // Only the first checked section is applied. Setting isChecked does not fire the
                // click listener, so changeListener is not told.
                value.find { it.checked }?.let {
                    buttonFor(it.filterType).isChecked = it.checked
                }
            }
            value.forEach { section ->
                bindSection(buttonFor(section.filterType), section)
                // Labels are only shown in portrait; otherwise they keep the layout's visibility.
                if (portrait) {
                    textViewFor(section.filterType).visibility = View.VISIBLE
                }
            }
            field = value
        }

    private fun resetSelections() {
        sections.forEach { it.checked = false }
    }

    private fun buttonFor(filterType: FilterType): AppCompatRadioButton {
        return when (filterType) {
            FilterType.WAITING -> findViewById(R.id.phasesButton)
            FilterType.SUSPENDED -> findViewById(R.id.incidentsButton)
            FilterType.COMPLETED -> findViewById(R.id.commentsButton)
            FilterType.CANCELLED -> findViewById(R.id.logsButton)
        }
    }

    private fun textViewFor(filterType: FilterType): TextView {
        return when (filterType) {
            FilterType.WAITING -> findViewById(R.id.phasesLabel)
            FilterType.SUSPENDED -> findViewById(R.id.incidentsLabel)
            FilterType.COMPLETED -> findViewById(R.id.commentsLabel)
            FilterType.CANCELLED -> findViewById(R.id.logsLabel)
        }
    }

    fun bindSection(button: AppCompatRadioButton, section: FilterSection) {
        button.apply {
            visibility = View.VISIBLE
            // A section with count 0 gets a disabled button, so it can never be selected.
            isEnabled = section.count > 0
            val count = section.count
            // Portrait shows only the count; otherwise the count is appended to the button's
            // original text, e.g. "Phases" with count 3 becomes "Phases 3".
            text = if (portrait) "$count" else "${baseLabels.getOrPut(button) { button.text.toString() }} $count"

            setOnClickListener { view ->
                (view as AppCompatRadioButton).apply {
                    // Read before resetSelections clears all flags, so clicking the selected
                    // section again toggles it off.
                    val wasChecked = section.checked
                    resetSelections()
                    if (wasChecked) {
                        (button.parent as RadioGroup).clearCheck()
                        changeListener.onSelectionChanged(NoFilter)
                    } else {
                        section.checked = true
                        changeListener.onSelectionChanged(section)
                    }
                }
            }
        }
    }

    /**
     * Must be assigned before any enabled button is clicked, or the listener access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changeListener: OnChangeListener

    interface OnChangeListener {
        fun onSelectionChanged(filter: Filter)
    }
}
