/*
 * Binds one attribute to a labelled text input in one of three modes: a read-only link, an
 * editable field or a disabled field. bindAttribute picks the mode and removes the watcher left by
 * the previous bind. It re-enables the input unless the row is read-only, then hands off to a mode
 * binder that sets the label and text through bindValue. Edits are written straight into
 * attribute.entity.value: date-time fields go through a mask listener, and other types go through
 * onTextChange, which also calls itemCallback. The single textWatcher field lets a recycled holder
 * stop writing into the attribute it showed before.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.text.InputType
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.http.model.DataType
import com.dalmerio.mc.client.android.model.AttributeUiModel
import com.dalmerio.mc.client.android.util.onTextChange
import com.redmadrobot.inputmask.MaskedTextChangedListener

abstract class AttributeViewHolder(
    parent: ViewGroup,
    layoutRes: Int
) : AttrViewHolder(parent, layoutRes) {
    /**
     * Stores the formatted text, with its slashes, space and colon, rather than the bare digits.
     * It stores it on every change, whether or not the mask is complete.
     */
    private class DateInputListener(
        private val attribute: LocalizedAttribute
    ) : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(isComplete: Boolean, extractedValue: String, formattedValue: String) {
            attribute.entity.value = formattedValue
        }
    }

    /**
     * The listener added by the last editable bind, or null. The next bind removes it.
     */
    private var textWatcher: TextWatcher? = null

    private fun detachTextWatcher(input: TextInputEditText) {
        textWatcher?.let { input.removeTextChangedListener(it) }
        textWatcher = null
    }

    /**
     * Resets flags that a recycled view may still carry from a disabled or read-only bind; a mask
     * of 0 turns link detection off. inputType is not restored here.
     */
    private fun enableEditing(input: TextInputEditText) {
        input.isEnabled = true
        input.isClickable = true
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.autoLinkMask = 0
    }

    /**
     * Each [00] takes two digits, so typing 010220241030 displays 01/02/2024 10:30.
     */
    private fun createDateWatcher(attribute: LocalizedAttribute, input: TextInputEditText) =
        MaskedTextChangedListener("[00]/[00]/[0000] [00]:[00]", input, DateInputListener(attribute))

    private fun bindDisabled(
        attribute: LocalizedAttribute,
        label: TextInputLayout,
        input: TextInputEditText,
        required: TextView
    ) {
        required.visibility = View.GONE
        input.isEnabled = false
        bindValue(attribute, label, input)
    }

    private fun bindEditable(
        attribute: LocalizedAttribute,
        itemCallback: (LocalizedAttribute) -> Unit,
        logCallback: (LocalizedAttribute) -> Unit,
        label: TextInputLayout,
        required: TextView,
        input: TextInputEditText
    ) {
        bindValue(attribute, label, input)
        required.visibility = View.VISIBLE
        // The status view doubles as the required/optional marker, chosen from pdaRequired.
        required.text = if (attribute.entity.pdaRequired)
            required.context.getString(R.string.required)
        else
            required.context.getString(R.string.option)
        // Calls logCallback each time the field gains focus, not on every edit.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logCallback(attribute)
            }
        }
        // On the date-time path the mask listener writes the value, and itemCallback is not
        // called.
        if (attribute.entity.dataType == DataType.DATETIME) {
            val watcher = createDateWatcher(attribute, input)
            input.addTextChangedListener(watcher)
            textWatcher = watcher
        } else {
            // Keeps the returned watcher so detachTextWatcher can remove it on the next bind.
            textWatcher = input.onTextChange { text ->
                attribute.entity.value = text
                itemCallback(attribute)
            }
        }
    }

    private fun bindReadOnly(
        attribute: LocalizedAttribute,
        label: TextInputLayout,
        input: TextInputEditText
    ) {
        // The field can't be focused or typed into, but web URLs become tappable links.
        input.isClickable = false
        input.isFocusable = false
        input.autoLinkMask = Linkify.WEB_URLS
        input.inputType = InputType.TYPE_NULL
        bindValue(attribute, label, input)
    }

    private fun bindValue(
        attribute: LocalizedAttribute,
        label: TextInputLayout,
        input: TextInputEditText
    ) {
        // Falls back to an empty hint when no title resolves.
        label.hint = attribute.localizedTitle.orEmpty()
        input.setText(attribute.entity.value)
    }

    fun bindAttribute(
        attribute: AttributeUiModel,
        itemCallback: (LocalizedAttribute) -> Unit,
        logCallback: (LocalizedAttribute) -> Unit,
        layout: TextInputLayout,
        status: TextView,
        input: TextInputEditText,
        chevron: View
    ) {
        // A field is editable only when the row is active and the entity allows PDA edits.
        val editable =
            attribute.isActive && attribute.attribute.entity.pdaEditable
        // Links are shown read-only only when the field is not editable
        val readOnly =
            !editable && attribute.attribute.entity.value?.startsWith("http") == true
        chevron.visibility = if (editable) View.VISIBLE else View.GONE
        // This has to run before bindValue's setText. Otherwise the previous row's watcher would
        // fire and write this row's text into the old attribute.
        detachTextWatcher(input)
        if (!readOnly) enableEditing(input)
        when {
            readOnly -> bindReadOnly(attribute.attribute, layout, input)
            editable -> {
                bindEditable(
                    attribute.attribute,
                    itemCallback,
                    logCallback,
                    layout,
                    status,
                    input
                )
                // The red error colour is applied only on the editable path.
                if (attribute.isError) {
                    status.visibility = View.VISIBLE
                    status.setTextColor(ContextCompat.getColor(itemView.context, R.color.faded_red))
                }
            }
            else -> bindDisabled(attribute.attribute, layout, input, status)
        }
    }
}
