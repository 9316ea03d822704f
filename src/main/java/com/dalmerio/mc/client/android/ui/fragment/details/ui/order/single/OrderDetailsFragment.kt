/*
 * Shows one order of a route point in a bottom-sheet fragment and lets the user edit its
 * attributes. In onViewCreated, the navigation arguments go to the view model before any observer
 * is attached. The fragment then renders the view model's LiveData streams (title, address,
 * contact, instructions, attributes, attachments) into the layout's synthetic views. Attribute
 * edits from AttrListAdapter go through a debounce helper, which gets disableActionButton and
 * enableActionButton as its before and after callbacks and viewModel.updateAttribute as the
 * debounced action. The job channel is observed from onResume and disposed in onPause.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.BaseOrderSheetFragment
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.AttrListAdapter
import com.dalmerio.mc.client.android.util.debounce
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import kotlinx.android.synthetic.main.f_order_details_map.*
import kotlinx.android.synthetic.main.f_order_details_map.view.*

class OrderDetailsFragment : BaseOrderSheetFragment() {
    // Carries the order, route point and route references plus the order index, which are handed
    // to setReferences and onPrepare.
    private val args by navArgs<OrderDetailsFragmentArgs>()

    private val viewModel by viewModels<OrderDetailsViewModel> { viewModelFactory }
    override val detailsViewModel
        get() = viewModel
    override fun getToolbar(): Toolbar? = view?.findViewById<Toolbar>(R.id.detailsToolbar)
    // Holds the last non-blank instruction text that instructionsLiveData delivered. It stays
    // uninitialized until such a value arrives, which is why the observer checks isInitialized
    // before reading it.
    private lateinit var instruction: String

    // Lazy, so viewModel and lifecycleScope are first touched when attributesAdapter is built in
    // initViews, after the view exists.
    private val attributeUpdater by lazy {
        debounce(
            scope = lifecycleScope,
            before = ::disableActionButton,
            after = ::enableActionButton,
            onDebounce = viewModel::updateAttribute)
    }

    // Edited items go to attributeUpdater, while logChangesListener only reports the edit through
    // trackAdditionalAttribute.
    private val attributesAdapter by lazy {
        AttrListAdapter(
            asyncScope = lifecycleScope,
            itemChangesListener = attributeUpdater,
            logChangesListener = { viewModel.trackAdditionalAttribute() },
        )
    }

    // Called from the debounce callbacks, so the button change goes through
    // viewModel.handleViewAction.
    private suspend fun disableActionButton() {
        viewModel.handleViewAction {
            // The synthetic lookup yields null once the view is gone, so a callback that runs
            // after onDestroyView does nothing.
            button_action?.isEnabled = false
        }
    }

    private suspend fun enableActionButton() {
        viewModel.handleViewAction {
            button_action?.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.f_order_details_map,
        container,
        false
    )

    override fun onResume() {
        super.onResume()
        viewModel.trackOpenScreen()
        // Started on every resume and paired with disposeJobSubject in onPause, so the channel is
        // only observed while the fragment is in the foreground.
        launchJob {
            viewModel.observeJobChannel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initViews and observeViewModel so that every stream the observers attach
        // to already refers to this order.
        viewModel.setReferences(
            orderReference = args.orderReference,
            locationReference = args.routePointReference,
            routeReference = args.routeReference,
            sequence = args.orderIndex
        )

        initViews()
        observeViewModel()

        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disposeJobSubject()
    }

    override fun onDestroyView() {
        // attributesAdapter is a fragment field that outlives the view. Detaching it before super
        // stops the discarded RecyclerView from staying reachable through it.
        order_attributes?.adapter = null
        super.onDestroyView()
    }

    override fun onPrepare() {
        // Binds the details widget with the same three references and an empty completion
        // callback.
        orderDetails?.bindOrderDetails(args.orderReference, args.routePointReference, args.routeReference) {
        }
    }

    private fun setupClickListeners() {
        with(chevron_right) {
            setOnLoggedClickListener {
                findNavController().navigate(
                    OrderDetailsFragmentDirections.actionInstructions(
                        instruction
                    )
                )
            }
        }

        val attachmentsCard = attach
        attachmentsCard.setOnLoggedClickListener {
            viewModel.openAttachments()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each navigation event publishes true under RUN_DETAILS_REQUEST for whichever
            // listener registered that key. The emitted value itself is ignored.
            navigationEventsChannel.observe(viewLifecycleOwner) {
                setFragmentResult(
                    "RUN_DETAILS_REQUEST",
                    bundleOf(
                        "RUN_DETAILS_RESULT" to true
                    )
                )
            }
            orderTitleLiveData.observe(viewLifecycleOwner) {
                getToolbar()?.title = it
            }
            canCompleteLiveData.observe(viewLifecycleOwner) { canComplete ->
                button_navigate.visibility =
                    if (canComplete) View.VISIBLE else View.GONE
            }
            pendingNavigationLiveData.observe(viewLifecycleOwner) {
                findNavController().handleNavigation(it)
            }
            summaryLiveData.observe(viewLifecycleOwner) {
                // Only these two response types change the address views; any other summary value
                // is ignored.
                when (it) {
                    is AddressResponse -> showAddress(it)
                    is CustomerLocationResponse -> showLocatedAddress(it)
                }
            }
            // Connectivity comes from the activity-level view model and is forwarded to this view
            // model.
            activityViewModel.connected.observe(viewLifecycleOwner, viewModel::reportConnection)
            attachmentsLiveData.observe(viewLifecycleOwner) {
                attach.count_attachment.text = it.toString()
            }
            instructionsLiveData.observe(viewLifecycleOwner) { instruction ->
                when {
                    // If the value is "Ring twice", it is stored and shown. If a later emission is
                    // null or blank, this branch is skipped and the text view keeps whatever it
                    // shows.
                    !instruction.isNullOrBlank() -> {
                        this@OrderDetailsFragment.instruction = instruction
                        summary_text_instructions.text = instruction
                    }
                    // Restores the stored text only when the view is blank, for example a
                    // recreated view while the field still holds "Ring twice".
                    summary_text_instructions.text.isNullOrBlank() && this@OrderDetailsFragment::instruction.isInitialized -> {
                        summary_text_instructions.text = this@OrderDetailsFragment.instruction
                    }
                }

            }
            instructionsWarning.observe(viewLifecycleOwner) { display ->
                container_instructions.visibility = if (display) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The list and the view placed after it are shown or hidden together.
            hasAttributesFlag.observe(viewLifecycleOwner) { flag ->
                order_attributes.visibility =
                    if (flag) View.VISIBLE else View.GONE
                order_view_after_recycler.visibility = if (flag) View.VISIBLE else View.GONE
            }
            // Each emission replaces the adapter's list through setInitialList.
            attributesLiveData.observe(viewLifecycleOwner, attributesAdapter::setInitialList)
        }
    }

    private fun showAddress(addressResponse: AddressResponse) {
        // A plain address has no secondary line, so the location line is hidden and only the
        // address name is shown.
        with(text_address_location) {
            visibility = View.GONE
        }
        text_address.text =
            addressResponse.addressName
    }

    private fun showLocatedAddress(locatedAddressResponse: CustomerLocationResponse) {
        // A customer location shows its address as the secondary line and the location name as the
        // main text.
        text_address_location.apply {
            visibility = View.VISIBLE
            text = locatedAddressResponse.addressName
        }
        text_address.text =
            locatedAddressResponse.customerLocationName
    }

    private fun initViews() {
        // Runs only while a view exists, which holds when it is called from onViewCreated. The
        // adapter is attached before the remaining setup.
        view?.let { view ->
            order_attributes.adapter = attributesAdapter

            initViews(view)
            observeContactDetails()
            setupAttributeLists(view)
            setupToolbar(view)
            observeEvents()
        }
    }

    private fun setupDialAction(view: View, number: String) {
        view.setOnLoggedClickListener {
            viewModel.trackCallContact()
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }

    private fun setupAttributeLists(view: View) {
        // Two separate instances of the same adapter type: one for the read-only details, one for
        // the editable items.
        val orderInfoAdapter = OrderInfoAdapter()
        val orderParamsAdapter = OrderInfoAdapter()

        view.list_attributes.adapter = orderInfoAdapter
        view.list_editable_attributes.adapter = orderParamsAdapter

        with(viewModel) {
            detailsLiveData.observe(viewLifecycleOwner) {
                // Each list is hidden while its data is empty.
                view.list_attributes.isVisible = it.isNotEmpty()
                orderInfoAdapter.setItems(it)
                orderInfoAdapter.notifyItemRangeChanged(0, it.size)
            }

            itemsLiveData.observe(viewLifecycleOwner) {
                view.list_editable_attributes.isVisible = it.isNotEmpty()
                orderParamsAdapter.setItems(it)
                orderParamsAdapter.notifyItemRangeChanged(0, it.size)
            }
        }
    }

    private fun observeContactDetails() {
        // The whole contact card is hidden when there is no contact, and the name and phone views
        // are only touched when that value is present.
        viewModel.orderStatusLiveData.observe(viewLifecycleOwner) { clientInfo ->
            contact_details.visibility =
                if (clientInfo.hasContact) View.VISIBLE else View.GONE

            if (clientInfo.hasContact) {
                clientDetailImage.setImageDrawable(
                    AppCompatResources.getDrawable(requireContext(), clientInfo.icon)
                )
                clientInfo.name?.let { name ->
                    text_client_name.apply {
                        visibility = View.VISIBLE
                        text = name
                    }
                }
                clientInfo.phone?.let { phone ->
                    text_client_phone.apply {
                        visibility = View.VISIBLE
                        text = phone
                    }
                    // With a phone number, tapping anywhere on the contact card opens the dialer.
                    setupDialAction(contact_details, phone)
                }
            }
        }
    }
}
