/*
 * Displays an order item's description, passed as a navigation argument, on a plain screen whose
 * toolbar is handed to ToolbarFragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.descriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment

class DescriptionOrderItemFragment : ToolbarFragment() {
    private val args by navArgs<DescriptionOrderItemFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View = inflater.inflate(R.layout.f_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once from the arguments; nothing here updates it later.
        requireView().findViewById<TextView>(R.id.text_description).apply {
            text = args.description
        }

    }

    override fun getToolbar(): Toolbar {
        // The toolbar is looked up inside the header view, so the layout must nest it there;
        // otherwise the null lookup fails against the non-null Toolbar return type.
        return requireView().findViewById<View>(R.id.header).findViewById(R.id.toolbar)
    }
}
