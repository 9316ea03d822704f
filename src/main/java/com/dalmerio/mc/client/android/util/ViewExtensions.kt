/*
 * Kotlin extension helpers for Android views, text fields, tabs and LiveData. The click helpers
 * log the clicked view's id entry name through AppLogger before running the caller's action, and
 * the phone helper builds on them to open the dialer. Window-inset handling takes one snapshot of
 * a view's padding and passes it to the caller's block on every insets dispatch. It requests
 * insets at once if the view is attached, or else when the view attaches. Other helpers show or
 * hide the keyboard, draw a view into a bitmap, observe LiveData a single time and wrap text and
 * tab listeners in lambdas.
 */
package com.dalmerio.mc.client.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.model.OrderIcon
import com.google.android.material.tabs.TabLayout

// Returns the text, or null when it is blank
fun EditText.getNotEmptyText(): String? {
    return if (text.toString().isBlank()) null else text.toString()
}

// show or hide keyboard
fun View.setKeyboardVisibility(isVisible: Boolean) {
    val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (isVisible) {
        // SHOW_FORCED goes through toggleSoftInput, so the keyboard is hidden instead if it is
        // already shown.
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } else {
        keyboard.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.setOnLoggedClickListener(listener: (View) -> Unit) {
    setOnClickListener {
        // Resource names have the form package:id/entry, and only the part after ":id/" is logged.
        // For example, "com.app:id/save_button" logs "save_button". A view with no id logs an
        // empty string.
        val idValue = when {
            id == View.NO_ID -> ""
            else -> {
                val resId = resources.getResourceName(id)
                resId.split(":id/")[1]
            }
        }
        AppLogger.info("Click at", idValue)
        listener.invoke(this)
    }
}

fun View.setOnLoggedClickPhoneListener(phone: String) {
    visibility = View.VISIBLE
    setOnLoggedClickListener {
        // ACTION_DIAL opens the dialer with the number filled in. FLAG_ACTIVITY_NEW_TASK lets the
        // intent start from a context that is not an Activity.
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

    // Only the two multiple-allocation icons change padding. Their left and top padding both take
    // multiple_order_top_padding, while right and bottom keep their current values.
    when (icon.resourceId) {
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

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Create a snapshot of the view's padding state
    val initialPadding = paddingsToRect()
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

fun Activity.hideKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When no view has focus, the token passed is null.
    inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun View.loadBitmap(): Bitmap {
    // UNSPECIFIED lets the view measure at the size it wants with no limit from a parent. The
    // bitmap takes that measured size, so a view that measures 0 wide or high makes createBitmap
    // throw.
    val measureSpec = View.MeasureSpec.makeMeasureSpec(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    this.measure(measureSpec, measureSpec)
    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    Canvas(bitmap).apply {
        // The view must be laid out at its measured size before draw, so that it draws within
        // those bounds.
        this@loadBitmap.layout(0, 0, measuredWidth, measuredHeight)
        this@loadBitmap.draw(this)
    }
    return bitmap
}

fun <T> LiveData<T>.observeOnce(action: (t: T) -> Unit) {
    val observer = object : Observer<T> {
        override fun onChanged(t: T) {
            action(t)
            // The observer removes itself after its first onChanged, so action runs at most once.
            // If the LiveData already holds a value, observeForever delivers it at once. If
            // nothing is ever emitted, the observer stays registered.
            removeObserver(this)
        }
    }
    this.observeForever(observer)
}

// Returns the watcher it adds, so a caller can remove it again.
fun TextView.onTextChange(listener: (text: String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This fires on every edit and passes the whole current text, not only the changed
            // part.
            listener.invoke(s.toString())
        }
    }
    this.addTextChangedListener(watcher)
    return watcher
}

private fun View.paddingsToRect() = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first means insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun TabLayout.setTabSelectedListener(listener: (tab: TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Null tabs are ignored, and reselecting the tab that is already selected does not
            // call listener.
            tab?.also {
                listener(it)
            }
        }
    })
}

fun TextView.setTextOrHide(s: String?) {
    // Null hides the view with GONE, which also removes its space. An empty string still leaves
    // the view visible.
    visibility = if (s != null) View.VISIBLE else View.GONE
    text = s
}


fun idleFun() {

}
