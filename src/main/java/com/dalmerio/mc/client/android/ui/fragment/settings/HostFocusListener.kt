/*
 * Forwards focus changes of the host input to the view model. It passes along the current text of
 * the string edit field found inside the given container view.
 */
package com.dalmerio.mc.client.android.ui.fragment.settings

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R

class HostFocusListener(private val container: View, private val fragment: SettingsFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        SettingsFragment.viewModelOf(fragment).onHostFocusChanged(hasFocus, container.findViewById<TextInputEditText>(R.id.v_string_edit_text_without_status).text)
    }
}
