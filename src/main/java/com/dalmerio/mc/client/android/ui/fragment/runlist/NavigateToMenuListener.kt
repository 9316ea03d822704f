/*
 * Handles the toolbar's navigation click by logging it through the runs screen's view model, then
 * navigating to the menu destination via the toolbar's nav controller.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.dalmerio.maxunits.maximus_scs.R

internal class NavigateToMenuListener(
    private val toolbar: Toolbar,
    private val fragment: RunListScreenFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.logMenuClick()
        Navigation.findNavController(toolbar).navigate(R.id.actionMenu)
    }
}
