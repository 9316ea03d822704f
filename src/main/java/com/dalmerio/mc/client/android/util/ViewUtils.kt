package com.dalmerio.mc.client.android.util

import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

object ViewUtils {

    // Pads the view's bottom by the system window bottom inset.
    fun applyBottomInset(view: View?) {
        view?.doOnApplyWindowInsets { v, insets, _ ->
            val bottom = insets.systemWindowInsetBottom
            // Replaces the bottom padding rather than adding to it; other sides keep their
            // padding.
            v.updatePadding(bottom = bottom)
            insets
        }
    }

    /**
     * Pads the view by the system window insets.
     *
     * @param view The view to pad; nothing happens if null.
     * @param all If true, pad all four sides, otherwise pad the top only and clear the bottom padding
     */
    fun applyInsets(view: View?, all: Boolean = false) {
        if (all) {
            view?.doOnApplyWindowInsets { v, insets, _ ->
                val top = insets.systemWindowInsetTop
                val bottom = insets.systemWindowInsetBottom
                val right = insets.systemWindowInsetRight
                val left = insets.systemWindowInsetLeft
                // The insets overwrite any padding set in layout on all four sides.
                v.updatePadding(
                    left = left,
                    right = right,
                    top = top,
                    bottom = bottom,
                )
                insets
            }
        } else {
            view?.doOnApplyWindowInsets { v, insets, _ ->
                val top = insets.systemWindowInsetTop
                // Left and right padding stay as they were; bottom is forced to 0.
                v.updatePadding(top = top, bottom = 0)
                insets
            }
        }
    }

    /**
     * Shows the view, or hides it and frees its space; a null view is ignored.
     */
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoaderVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    fun prepareContainer(view: View?, visible: Boolean) = setVisible(view, visible)

    /**
     * Drops the list's item animator, so updates redraw the rows without animation.
     */
    fun clearItemAnimator(list: RecyclerView?) {
        list?.itemAnimator = null
    }

    fun prepareList(list: RecyclerView?) = clearItemAnimator(list)
}
