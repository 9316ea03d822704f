package com.dalmerio.mc.client.android.dialogs

import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    init {
        O1(true)
    }

    /**
     * The superclass call stays last, after the dismiss message is cleared.
     */
    override fun D0() {
        // A retained dialog drops its dismiss message before the view goes away
        val dialog = Z1()
        if (dialog != null && Q()) {
            dialog.setDismissMessage(null)
        }
        super.D0()
    }
}
