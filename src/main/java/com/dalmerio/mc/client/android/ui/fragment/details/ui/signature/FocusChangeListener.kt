/*
 * Shows the soft keyboard for a view while it holds focus and hides it once focus leaves.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature

import android.view.View
import com.dalmerio.mc.client.android.util.setKeyboardVisibility

object FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            v.setKeyboardVisibility(hasFocus)
        }

    }
