/*
 * Binds a date-time attribute to a masked text field with a title hint and a required or optional
 * status. In editable rows, one text watcher per holder stores each typed value into the
 * attribute. Gaining focus goes to the log callback, and losing focus or pressing Enter goes to
 * the item callback. Read-only rows only show the value in a disabled field.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.model.AttributeUiModel
import com.dalmerio.mc.client.android.util.onTextChange
import com.dalmerio.mc.client.android.util.setKeyboardVisibility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAttrViewHolder(
    parent: ViewGroup,
    private val itemCallback: (LocalizedAttribute) -> Unit,
    private val logCallback: (LocalizedAttribute) -> Unit
) : AttrViewHolder(parent, R.layout.v_delivery_date_item) {

    /**
     * The attribute the shared text watcher writes into; it is null while no editable attribute is
     * bound, so text changes then go nowhere.
     */
    private var boundAttribute: LocalizedAttribute? = null
    /**
     * A recycled holder is bound many times, so the watcher is attached once and reaches the
     * current attribute through boundAttribute instead of stacking up one watcher per bind.
     */
    private var textWatcherAdded = false

    private fun currentTimestamp(): String {
        // Twelve digits for day, month, year, hour and minute, one per # in the mask set in bind,
        // so the hint shows the current moment in the field's shape.
        val sdf = SimpleDateFormat("ddMMyyyyHHmm", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun bindReadOnly(
        attribute: LocalizedAttribute,
        text: MaskedEditText,
        layout: TextInputLayout,
        statusView: TextView
    ) {
        statusView.visibility = View.GONE
        text.isEnabled = false

        layout.hint = attribute.localizedTitle ?: ""
        text.setText(attribute.entity.value)
    }

    private fun bindEditable(
        attribute: LocalizedAttribute,
        itemCallback: (LocalizedAttribute) -> Unit,
        logCallback: (LocalizedAttribute) -> Unit,
        layout: TextInputLayout,
        statusView: TextView,
        text: MaskedEditText
    ) {
        layout.hint = attribute.localizedTitle ?: ""
        statusView.visibility = View.VISIBLE
        text.isEnabled = true
        statusView.text = statusView.context.getString(
            if (attribute.entity.pdaRequired) R.string.required else R.string.option
        )

        text.setText(attribute.entity.value)
        // Replaced on every bind, so it reports the attribute this row currently shows.
        text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) logCallback(attribute)
            else itemCallback(attribute)
        }

        // Set only after setText, and bind cleared it beforehand, so loading the stored value
        // cannot be written into the attribute this row held before.
        boundAttribute = attribute
        if (!textWatcherAdded) {
            textWatcherAdded = true
            text.onTextChange { input ->
                boundAttribute?.let { it.entity.value = input }
            }
        }

        // Enter on key down commits the attribute, hides the keyboard and consumes the event;
        // every other key is left to the field.
        text.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                itemCallback(attribute)
                text.setKeyboardVisibility(false)
                true
            } else false
        }
    }

    override fun bind(attr: AttributeUiModel) {
        // Cleared before anything is bound, so read-only rows leave the watcher without a target.
        boundAttribute = null
        val text = itemView.findViewById<MaskedEditText>(R.id.vDateEditText).apply {
            hint = currentTimestamp()
            setMask("##/##/#### ##:##")
            setKeepHint(true)
        }

        val isEditable = attr.isActive && attr.attribute.entity.pdaEditable
        itemView.findViewById<ImageView>(R.id.chevron).visibility =
            if (isEditable) View.VISIBLE else View.GONE

        if (isEditable) {
            bindEditable(
                attr.attribute, itemCallback, logCallback,
                itemView.findViewById(R.id.vDateTextLayout),
                itemView.findViewById(R.id.vDateStatus),
                itemView.findViewById(R.id.vDateEditText)
            )
            // Runs after bindEditable has shown the status line, turning its required or optional
            // text red.
            if (attr.isError) {
                itemView.findViewById<TextView>(R.id.vDateStatus).apply {
                    visibility = View.VISIBLE
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.faded_red))
                }
            }
        } else {
            bindReadOnly(
                attr.attribute,
                itemView.findViewById(R.id.vDateEditText),
                itemView.findViewById(R.id.vDateTextLayout),
                itemView.findViewById(R.id.vDateStatus),
            )
        }
    }
}
