package com.dalmerio.mc.client.android.util

import android.view.View
import androidx.core.view.updatePadding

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
}
