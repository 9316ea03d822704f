package com.dalmerio.mc.client.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.model.OrderIcon
import com.dalmerio.maxunits.maximus_scs.R

// Returns the text, or null when it is blank
fun EditText.getNotEmptyText(): String? {
    // A non-blank value is returned as typed, surrounding whitespace included.
    return if (text.toString().isBlank()) null else text.toString()
}

// show or hide keyboard
fun View.setKeyboardVisibility(isVisible: Boolean) {
    val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (isVisible) {
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } else {
        // Hiding needs this view's window token and does nothing useful while the view is
        // detached.
        keyboard.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.setOnLoggedClickListener(listener: (View) -> Unit) {
    setOnClickListener {
        val idValue = when {
            id == View.NO_ID -> ""
            else -> {
                // Resource names look like "package:id/name", so the part after ":id/" is logged.
                // Views without an id log an empty string.
                val resId = resources.getResourceName(id)
                resId.split(":id/")[1]
            }
        }
        AppLogger.info("Click at", idValue)
        listener.invoke(this)
    }
}

fun View.setOnLoggedClickPhoneListener(phone: String) {
    // Attaching the listener also makes the view visible.
    visibility = View.VISIBLE
    setOnLoggedClickListener {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context?.startActivity(intent)
    }
}

/**
 * Sets the order icon as background and its label as text
 * @param icon order icon
 */
fun TextView.setupOrderIcon(icon: OrderIcon) {
    // Set resId background icon
    background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, icon.resourceId)

    when (icon.resourceId) {
        // Both multiple-allocation icons get extra left and top padding. Right and bottom padding
        // stay as they were.
        R.drawable.ic_multiple_allocations,
        R.drawable.ic_multiple_allocations_order -> {
            val topPadding = resources.getDimensionPixelSize(R.dimen.multiple_order_top_padding)
            setPadding(resources.getDimensionPixelSize(R.dimen.multiple_order_top_padding),
                topPadding,
                paddingRight,
                paddingBottom
            )
        }
    }

    text = icon.label
}
