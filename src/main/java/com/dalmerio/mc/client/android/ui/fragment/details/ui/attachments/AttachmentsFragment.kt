/*
 * Shows an order's attachments in a list and lets the user delete them or move on to a
 * confirmation screen. onViewCreated builds the adapter from the navigation arguments and wires
 * the back button. It then subscribes to the view model and only afterwards asks it to load the
 * attachments. From there, the view model drives navigation: an empty-list event goes back and an
 * order-active event opens confirmation. canDelete shows or hides the floating button, whose click
 * also opens confirmation with the ATTACHMENT cancel problem.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.CancelProblem

class AttachmentsFragment : ToolbarFragment() {

    /**
     * Assigned in setupList; observeViewModel uses it, so setupList must run first.
     */
    lateinit var adapter: AttachmentsAdapter

    /**
     * On each canDelete change, it shows or hides the button and attaches a new listener. That
     * listener always navigates to confirmation, whatever value was received.
     */
    private class FabVisibilityObserver(private val fragment: AttachmentsFragment) :
        Observer<Boolean> {
        private class FabClickListener(
            visible: Boolean,
            private val observer: FabVisibilityObserver,
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                observer.fragment.navigateToAttachConfirmation()
            }
        }

        override fun onChanged(visible: Boolean) {
            // Observers are bound to viewLifecycleOwner, so this runs only while the fragment's
            // view exists.
            val fab = fragment.requireView().findViewById<FloatingActionButton>(R.id.fab)
            if (visible) fab.show() else fab.hide()
            fab.setOnClickListener(FabClickListener(visible, this))
        }
    }

    val args by navArgs<AttachmentsFragmentArgs>()

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AttachmentsViewModel::class.java]
    }

    private fun setupList() {
        adapter = AttachmentsAdapter(
            args.routeReference,
            args.routePointReference,
        ) { attachment: AttachmentEntity ->
            viewModel.deleteAttachment(attachment)
        }
        val view = requireView()
        // Inside with, a bare adapter means the RecyclerView's property, so the fragment's adapter
        // needs the qualified this.
        with(view.findViewById<RecyclerView>(R.id.listOfAttachments)) {
            adapter = this@AttachmentsFragment.adapter
        }
        val backButton = view.findViewById<ImageView>(R.id.backButton)

        backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun navigateToAttachConfirmation() {
        val cancelProblem = CancelProblem.ATTACHMENT.name
        val orderReference = args.orderReference
        val reasonText = getString(R.string.fail_reason_non)
        // The arguments are positional: problem, reason text, order, route, route point, then two
        // empty strings. Their order must match the action's declared arguments.
        val action = ActionConfirmationDirections.actionConfirmation(
            cancelProblem,
            reasonText,
            orderReference,
            args.routeReference,
            args.routePointReference,
            "",
            "",
        )
        findNavController().navigate(action)
    }

    private fun AttachmentsViewModel.observeViewModel() {
        // Each emitted pair is handed to the adapter through updatePair.
        attachmentsWithState.observe(viewLifecycleOwner) { pair ->
            adapter.updatePair(pair)
        }
        canDelete.observe(viewLifecycleOwner, FabVisibilityObserver(this@AttachmentsFragment))

        // Returns to the previous screen when the view model reports an empty list.
        emptyListEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // Opens confirmation by the same path as a button click.
        orderActiveEvent.observe(viewLifecycleOwner) {
            navigateToAttachConfirmation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.f_attachemnts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModel so the adapter is initialized before any attachments value
        // arrives.
        setupList()
        with(viewModel) {
            observeViewModel()
            // Loading starts after the subscriptions, so the first results reach the observers;
            // isAttachmentsEmpty is passed through unchanged.
            loadAttachments(args.orderReference, args.isAttachmentsEmpty)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbar(): Toolbar? = null
}
