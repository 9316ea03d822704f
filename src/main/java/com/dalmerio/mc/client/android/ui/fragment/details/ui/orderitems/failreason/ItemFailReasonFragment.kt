/*
 * Screen where the user picks why an order item failed. On view creation it registers for the
 * confirmation result, loads the reasons, attaches the adapter and feeds the observed reasons into
 * it. Tapping a row sends the reason to the view model, which saves it and opens confirmation.
 * When confirmation returns true, this screen reports success to its own caller and pops itself.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.maxunits.maximus_scs.R

class ItemFailReasonFragment : ToolbarFragment() {
    private val navArgs: ItemFailReasonFragmentArgs by navArgs()

    /**
     * Lazy, so the provider lookup runs on first use in onViewCreated rather than at construction.
     */
    private val viewModel: FailReasonViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(FailReasonViewModel::class.java)
    }

    /**
     * The adapter outlives each view. Its click lambda reads viewModel and navArgs only when a row
     * is tapped.
     */
    private val adapter = FailReasonAdapter { failReason ->
        viewModel.reportFailReason(findNavController(), navArgs, failReason)
    }

    override fun getToolbar(): Toolbar? =
        view!!.findViewById<View>(R.id.header)
            .findViewById(R.id.toolbar)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.f_item_fail_reason, container, false)

    override fun onDestroyView() {
        // Clears the RecyclerView's reference to the adapter, because the adapter lives on after
        // this view is gone.
        view?.findViewById<RecyclerView>(R.id.item_fail_reasons_list)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result listener is registered before anything else, so a confirmation result is
        // caught even when this view is recreated.
        registerConfirmationListener()
        viewModel.loadFailReasons()
        setupList()
        observeFailReasons()
    }

    // Once the confirmation screen reports success, pass the result on and leave this screen
    private fun registerConfirmationListener() =
        setFragmentResultListener("CONFIRMATION_REQUEST") { _, bundle ->
            if (bundle.getBoolean("CONFIRMATION_RESULT")) {
                // Only a true confirmation is forwarded; a false result leaves the user on this
                // screen to pick again.
                setFragmentResult("ITEM_FAIL_REQUEST", bundleOf("ITEM_FAIL_RESULT" to true))
                findNavController().navigateUp()
            }
        }

    private fun setupList() {
        requireView().findViewById<RecyclerView>(R.id.item_fail_reasons_list).adapter = adapter
    }

    private fun observeFailReasons() {
        // Uses viewLifecycleOwner so updates stop when the view is destroyed and a recreated view
        // does not add a second observer.
        viewModel.getFailReasons().observe(viewLifecycleOwner, adapter::setFailReasons)
    }
}
