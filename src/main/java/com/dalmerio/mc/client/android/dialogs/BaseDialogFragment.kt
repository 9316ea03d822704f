package com.dalmerio.mc.client.android.dialogs

import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    init {
        retainInstance = true
    }

    /**
     * The superclass call stays last, after the dismiss message is cleared.
     */
    override fun onDestroyView() {
        // A retained dialog drops its dismiss message before the view goes away
        val dialog = this.dialog
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }
}
