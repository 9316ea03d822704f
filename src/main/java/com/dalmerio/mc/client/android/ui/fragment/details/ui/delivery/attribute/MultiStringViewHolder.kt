/*
 * Binds a multistring attribute to a multi-line text field. It passes the field, its layout,
 * status view and chevron to the superclass's bindAttribute, then lets the field scroll its own
 * text inside the scrolling list.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.model.AttributeUiModel

class MultiStringViewHolder(parent: ViewGroup,
                            private val itemCallback: (LocalizedAttribute) -> Unit,
                            private val logCallback: (LocalizedAttribute) -> Unit
) : AttributeViewHolder(parent, R.layout.v_delivery_multistring_item) {

    override fun bind(attr: AttributeUiModel) {
        itemView.findViewById<TextInputEditText>(R.id.vMultistringEditText).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        super.bindAttribute(
            attr,
            itemCallback,
            logCallback,
            itemView.findViewById(R.id.vMultistringTextLayout),
            itemView.findViewById(R.id.vMultistringStatus),
            itemView.findViewById(R.id.vMultistringEditText),
            itemView.findViewById(R.id.chevron)
        )

        itemView.findViewById<TextInputEditText>(R.id.vMultistringEditText).apply {
            movementMethod = ScrollingMovementMethod()

            // While the field has focus, it asks its parent not to intercept touches, so drags
            // scroll the text rather than the list; when the field is unfocused, the parent may
            // take them.
            setOnTouchListener { v, event ->
                performClick()
                if (hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // A scroll action hands interception back to the parent and is consumed.
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                    }
                }
                // Returning false lets the field's own touch handling still place the cursor and
                // scroll the text.
                return@setOnTouchListener false
            }
        }
    }

}
