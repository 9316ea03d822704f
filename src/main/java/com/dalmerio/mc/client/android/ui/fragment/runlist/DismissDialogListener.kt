package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalmerio.mc.client.android.dialogs.BaseDialog

internal class DismissDialogListener(
    private val manager: FragmentManager
) : View.OnClickListener {

    /**
     * Requires a BaseDialog shown under the "_dialog" tag; otherwise the cast throws.
     */
    override fun onClick(v: View?) {
        (manager.findFragmentByTag("_dialog") as BaseDialog).dismiss()
    }
}
