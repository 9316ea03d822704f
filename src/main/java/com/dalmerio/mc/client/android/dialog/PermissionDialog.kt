/*
 * Builds a plain AlertDialog from the Options passed to newInstance. onCreateDialog reads the
 * message, button text and listener from those options, so they must be set before the dialog is
 * shown.
 */
package com.dalmerio.mc.client.android.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dalmerio.mc.client.android.dialogs.BaseDialogFragment

/**
 * Tells the user a permission is needed, with one button (e.g. to open the app settings).
 */
class PermissionDialog : BaseDialogFragment() {

    /**
     * This field is not saved to the arguments Bundle; reading it before newInstance assigns it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var options: Options

    companion object {
        fun newInstance(options: Options) = PermissionDialog().apply { this.options = options }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(options.message)
            .setPositiveButton(options.buttonText) { _, _ -> options.buttonListener?.onClick(null) }
            .create()
    }

    class Options {
        var message: String? = null
            private set
        var buttonText: String? = null
            private set
        var buttonListener: View.OnClickListener? = null
            private set

        /**
         * The text and the listener can only be set together, which keeps them paired.
         */
        fun setButton(text: String, listener: View.OnClickListener) = apply {
            buttonText = text
            buttonListener = listener
        }

        fun setMessage(message: String) = apply { this.message = message }
    }
}
