/*
 * Shows one instruction text, taken from the navigation argument `instruction`, in a screen whose
 * toolbar comes from the inflated layout.
 */
package com.dalmerio.mc.client.android.ui.fragment.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment

class InstructionsFragment : ToolbarFragment() {

    /**
     * Read lazily from the fragment's navigation arguments, so it is first touched in
     * onCreateView, when the arguments are already set.
     */
    val args: InstructionsFragmentArgs by navArgs()

    override fun getToolbar(): Toolbar? =
        view?.findViewById(R.id.toolbar)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.f_instructions, container, false)
        val textInstructions: TextView = view.findViewById(R.id.text_instructions)
        // The text view gets the argument value as is, with no formatting or fallback when it is
        // empty.
        textInstructions.text = args.instruction
        return view
    }
}
