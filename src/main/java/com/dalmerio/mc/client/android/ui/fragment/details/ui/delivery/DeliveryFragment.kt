/*
 * Shows one order's delivery screen and sends the driver's input back to DeliveryViewModel.
 * onViewCreated loads the order from the navigation arguments, then attaches the attribute list,
 * wires the buttons, subscribes to the view model's LiveData streams and takes over the back
 * button. Most observers only copy a value into a view or pass a click to the view model, and a
 * few relay records straight back to it. Attribute edits pass through a debounce whose before and
 * after callbacks turn the complete button off and back on. onResume starts observing the view
 * model's job channel again each time the screen comes back to the foreground.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import android.widget.Space
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.WorkFlowFragment
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.model.ClientInfo
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.AttrListAdapter
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.LocalizedAttribute
import com.dalmerio.mc.client.android.util.ImageLoader
import com.dalmerio.mc.client.android.util.debounce
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import com.dalmerio.mc.client.android.util.onTextChange
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setOnLoggedClickPhoneListener
import com.dalmerio.mc.client.android.util.setupOrderIcon
import javax.inject.Inject

class DeliveryFragment : WorkFlowFragment() {

    /**
     * lateinit, so it must be injected before the first dialog is shown, or the access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialogBuilder: DialogFactory

    @Inject
    lateinit var imageUtils: ImageLoader

    @Inject
    lateinit var resourceProvider: ResourceHelper

    /**
     * Scoped to this fragment and built with the viewModelFactory inherited from WorkFlowFragment.
     */
    private val viewModel: DeliveryViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Read lazily from the fragment's arguments bundle, which holds the order, route point, route
     * and index passed to load.
     */
    private val args: DeliveryFragmentArgs by navArgs()

    /**
     * Lazy, so lifecycleScope and the view model are touched only on first use, which is when
     * attributesAdapter is built in setupAttributes. It lives in the fragment's lifecycleScope,
     * not the view's, so a pending update can outlast a destroyed view.
     */
    private val attributeUpdater by lazy {
        debounce<LocalizedAttribute>(
            scope = lifecycleScope,
            before = this::disableActionButton,
            after = this::enableActionButton,
            onDebounce = viewModel::updateAttributeValue
        )
    }

    /**
     * Created once per fragment, so the same adapter and its list state are reused when the view
     * is recreated, and it is detached again in onDestroyView.
     */
    private val attributesAdapter by lazy {
        AttrListAdapter(
            asyncScope = lifecycleScope,
            itemChangesListener = attributeUpdater,
            logChangesListener = {
                viewModel.onAdditionalAttributeClick()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_delivery, container, false)
    }

    /**
     * Returns null before the view exists or after it is destroyed, so callers such as the order
     * name observer use a null check.
     */
    override fun getToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar items go to the view model by id, which is the same path the pause and cancel
        // buttons use, and the return value still comes from the default handling.
        viewModel.onMenuOptionSelected(id = item.itemId)
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the job channel is observed again after
        // each return to the screen.
        launchJob {
            viewModel.observeJobChannel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs before the adapter and observers are attached.
        viewModel.load(
            args.orderReference,
            args.routePointReference,
            args.routeReference,
            args.orderIndex
        )
        setupAttributes()
        setupViews()
        observeViewModel()
        setupBackHandler()
    }

    private fun setupAttributes() {
        requireView().findViewById<RecyclerView>(R.id.recycler_attributes).adapter = attributesAdapter
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the view goes, so the adapter no longer holds on
        // to the destroyed RecyclerView.
        view?.findViewById<RecyclerView>(R.id.recycler_attributes)?.adapter = null
        super.onDestroyView()
    }

    private fun setupBackHandler() {
        val dispatcher = activity?.onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // registered, back goes to the view model instead of the default pop.
        dispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onOrderBackClick()
        }
    }

    /**
     * Clears both buttons before each new action list, so a button from an earlier list does not
     * stay visible.
     */
    private fun hideControlButtons() {
        requireView().findViewById<Button>(R.id.button_pause).isGone = true
        requireView().findViewById<Button>(R.id.button_cancel).isGone = true
    }

    private fun showActionButton(
        button: Button,
        id: Int
    ) {
        button.isVisible = true
        // The id is captured for this click, so each button reports the action it was shown for.
        button.setOnLoggedClickListener { viewModel.onMenuOptionSelected(id = id) }
    }

    private fun setupViews() {
        requireView().findViewById<View>(R.id.v_signature_delivery).findViewById<ImageView>(R.id.signature)
            .setOnLoggedClickListener {
                viewModel.onSignatureClick(
                    routePointReference = args.routePointReference,
                    orderReference = args.orderReference
                )
            }
        val topSpace = requireView().findViewById<Space>(R.id.top_space)
        val secondaryButton = requireView().findViewById<Button>(R.id.button_navigate)
        val primaryButton = requireView().findViewById<Button>(R.id.button_action)
        // Checked only once, using the visibility the layout starts with; later changes to either
        // button do not update this spacer. For example, if either button is hidden, the space is
        // gone.
        topSpace.isGone = !(secondaryButton.isVisible && primaryButton.isVisible)
        // The primary button is restyled here as Complete, and its click asks the view model to
        // confirm delivery.
        requireView().findViewById<Button>(R.id.button_action).apply {
            setText(R.string.complete)
            setTextColor(resourceProvider.getColor(R.color.white))
            setBackgroundResource(R.drawable.button_complete_selector)
            setOnLoggedClickListener { viewModel.onDeliverConfirmed() }
        }
        requireView().findViewById<View>(R.id.attach)
            .setOnLoggedClickListener { viewModel.onAttachmentsClick() }

        viewModel.actionsLiveData.observe(viewLifecycleOwner) { menuItems ->
            hideControlButtons()
            menuItems.forEach { menuItemModel ->
                OrderActionName.values().getOrNull(menuItemModel.itemId)?.let { actionName ->
                    when (actionName) {
                        OrderActionName.SUSPENDED -> showActionButton(
                            requireView().findViewById(
                                R.id.button_pause
                            ), menuItemModel.itemId
                        )

                        OrderActionName.FAILED -> showActionButton(
                            requireView().findViewById(
                                R.id.button_cancel
                            ), menuItemModel.itemId
                        )

                        else -> Unit
                    }
                }
            }
            // The bottom spacer is shown only when both pause and cancel are visible; with one or
            // none it is gone.
            val bottomSpace = requireView().findViewById<Space>(R.id.bottom_space)
            bottomSpace.isGone =
                !(requireView().findViewById<Button>(R.id.button_pause).isVisible && requireView().findViewById<Button>(
                    R.id.button_cancel
                ).isVisible)
        }
    }

    private fun observeViewModel() {
        // The required label is shown only while hint_group is visible, that is, while no
        // signature has been drawn, because the signature observer hides that group.
        viewModel.signatureRequired.observe(viewLifecycleOwner) { isEnable ->
            if (isEnable) {
                val canvasGroup = requireView().findViewById<Group>(R.id.hint_group)
                if (canvasGroup.isVisible) {
                    requireView().findViewById<View>(R.id.v_signature_delivery)
                        .findViewById<TextView>(R.id.signature_required).isVisible = true
                }
            } else {
                requireView().findViewById<View>(R.id.v_signature_delivery)
                    .findViewById<TextView>(R.id.signature_required).isGone = true
            }
        }
        // Each event reveals the actual cost field and attaches a text listener that sends every
        // edit to editFactCost.
        viewModel.navigateEventLive.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.actual_cost_container).isVisible = true
            requireView().findViewById<TextInputEditText>(R.id.actual_cost)
                ?.onTextChange {
                    viewModel.editFactCost(it)
                }
        }
        viewModel.orderItemsTabEvent.observe(viewLifecycleOwner) { showItems() }
        viewModel.factCost.observe(viewLifecycleOwner) { costString ->
            requireView().findViewById<TextInputEditText>(R.id.actual_cost)?.setText(costString)
        }
        // The emitted value is shown in the attachment counter through toString.
        viewModel.attachmentsLiveData.observe(viewLifecycleOwner) { currency ->
            requireView().findViewById<View>(R.id.attach)
                .findViewById<TextView>(R.id.count_attachment).text = currency.toString()
        }

        // Every error event shows the same invalid-date toast, whatever value it carries.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, R.string.date_invalid, Toast.LENGTH_SHORT).show()
        }
        viewModel.alertEvent.observe(viewLifecycleOwner) { showEventDialog(it) }
        // The record is handed straight back to the view model, so it reaches setRouteRecord only
        // while the view is alive.
        viewModel.routeRecordData.observe(viewLifecycleOwner) { record ->
            viewModel.setRouteRecord(record)

        }
        viewModel.orderRecordData.observe(viewLifecycleOwner) { record ->
            viewModel.setOrderRecord(record)
        }

        // The value is decoded from Base64 into a bitmap. After that the hint and the required
        // label are hidden, because a signature is now present.
        viewModel.signature.observe(viewLifecycleOwner) { url ->
            requireView().findViewById<View>(R.id.v_signature_delivery).findViewById<ImageView>(R.id.signature)
                .setImageBitmap(imageUtils.decodeBase64(url))
            requireView().findViewById<View>(R.id.v_signature_delivery).findViewById<ImageView>(R.id.signature)
                .setColorFilter(resourceProvider.getColor(R.color.white))
            requireView().findViewById<Group>(R.id.hint_group).isGone = true
            requireView().findViewById<View>(R.id.v_signature_delivery)
                .findViewById<TextView>(R.id.signature_required).isGone = true
        }

        viewModel.orderIconLiveData.observe(viewLifecycleOwner) { recordAlternative ->
            requireView().findViewById<TextView>(R.id.text_icon).setupOrderIcon(
                recordAlternative
            )

        }
        // An empty name leaves the row as it is, and nothing here hides it again.
        viewModel.signatureName.observe(viewLifecycleOwner) { orderName ->
            if (orderName.isNotEmpty()) {
                requireView().findViewById<View>(R.id.signature_name).apply {
                    isVisible = true
                    findViewById<TextView>(R.id.item_fail_text_title).text = orderName
                }
            }
        }
        // The emitted boolean is used directly as the visibility of the attribute list and its
        // divider: true shows them.
        viewModel.orderDataLoading.observe(viewLifecycleOwner) { attributesVisibility ->
            requireView().findViewById<RecyclerView>(R.id.recycler_attributes)?.apply {
                isVisible = attributesVisibility
            }
            requireView().findViewById<View>(R.id.attributes_divider)?.apply {
                isVisible = attributesVisibility
            }
        }
        viewModel.attributeUiModels.observe(viewLifecycleOwner) { list ->
            attributesAdapter.setInitialList(list)
        }
        // Turns the required label red but does not make it visible; its visibility still comes
        // from signatureRequired.
        viewModel.signatureError.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.v_signature_delivery)
                .findViewById<TextView>(R.id.signature_required)
                .setTextColor(resourceProvider.getColor(R.color.faded_red))
        }
        // Hands the list of attributes that fail validation to the adapter so it can mark them.
        viewModel.invalidAttributesAndItems.observe(viewLifecycleOwner) { list ->
            attributesAdapter.updateRequired(list)
        }
        viewModel.orderNameLiveData.observe(viewLifecycleOwner) {
            getToolbar()?.title = it
        }
        viewModel.orderEntity.observe(viewLifecycleOwner) {
            showOrder(it)
        }
        viewModel.contact.observe(viewLifecycleOwner) { contactDetails ->
            showContactDetails(contactDetails)
        }
        viewModel.instructions.observe(viewLifecycleOwner) { instructions ->
            showInstructions(instructions)
        }
        viewModel.navigationEventLive.observe(viewLifecycleOwner) { action ->
            findNavController().handleNavigation(
                action
            )
        }
    }

    /**
     * Both toggles run through viewModel.handleViewAction. If the view is already destroyed, the
     * null check on view skips the update.
     */
    private suspend fun disableActionButton() = viewModel.handleViewAction {
        view?.findViewById<Button>(R.id.button_action)?.isEnabled = false
    }

    private suspend fun enableActionButton() = viewModel.handleViewAction {
        view?.findViewById<Button>(R.id.button_action)?.isEnabled = true
    }

    /**
     * Each AlertType is mapped to a dialog built by dialogBuilder, and any type not listed falls
     * through to the unknown-error dialog.
     */
    private fun showEventDialog(event: AlertType) {
        val dialog = when (event) {
            AlertType.NEW_RUN -> dialogBuilder.plainMessageDialog(R.string.new_run,
                actionListener = { })

            AlertType.ROUTE_DELETED ->
                dialogBuilder.routeDeletedDialog {
                    //Pop back to runs screen
                    findNavController().popBackStack(R.id.runListScreenFragment, false)
                }

            AlertType.SIGNATURE_ERROR ->
                dialogBuilder.customWarningDialog(R.string.fail_signature_is_empty) {

                }

            // In this dialog the cancel listener is the one that goes on with the delivery through
            // onDeliverClick, while the action listener does nothing.
            AlertType.ITEMS_NOT_FILLED ->
                dialogBuilder.leaveUnfilledDialog(
                    actionListener = {
                        //No action
                    },
                    cancelListener = {
                        viewModel.onDeliverClick()
                    }
                )

            AlertType.SCHEDULE_CHANGED ->
                dialogBuilder.plainMessageDialog(R.string.msg_schedule_updated_title) { }
            else -> dialogBuilder.unknownErrorDialog { }

        }
        // Shown through parentFragmentManager, wrapped in BaseDialog, under a fixed tag.
        BaseDialog.newInstance(dialog).show(
            parentFragmentManager,
            "_dialog_login"
        )
    }

    /**
     * When location or its point is null, the matching text is set to null and the view shows
     * nothing.
     */
    private fun showOrder(order: OrderEntity) {
        requireView().findViewById<TextView>(R.id.deliveryOrderReference).text = order.name
        requireView().findViewById<TextView>(R.id.deliveryOrderAddressText).text = order.location?.name
        requireView().findViewById<TextView>(R.id.deliveryOrderLocation).text = order.location?.point?.address
    }

    private fun showContactDetails(client: ClientInfo) {
        // With no contact the whole block is hidden and the method returns before touching the
        // icon, name or phone.
        requireView().findViewById<View>(R.id.contact_details).isVisible = client.hasContact
        if (!client.hasContact) return
        requireView().findViewById<ImageView>(R.id.contact_icon)
            .setImageDrawable(AppCompatResources.getDrawable(requireContext(), client.icon))
        client.name?.let {
            requireView().findViewById<TextView>(R.id.text_client_name).apply {
                isVisible = true
                text = it
            }
        }
        // The phone click listener is set on the whole contact block, not just the phone text.
        // When phone is null, no listener is set and the row keeps its earlier visibility.
        client.phone?.let {
            requireView().findViewById<TextView>(R.id.text_client_phone).apply {
                isVisible = true
                text = it
            }
            requireView().findViewById<View>(R.id.contact_details).setOnLoggedClickPhoneListener(it)
        }
    }

    private fun showInstructions(instructions: String) {
        requireView().findViewById<View>(R.id.instructions_container).apply {
            isVisible = true
            // The instruction text travels as a navigation argument to the instructions screen.
            setOnClickListener {
                val action = DeliveryFragmentDirections.actionInstructions(instructions)
                findNavController().navigate(action)
            }
        }
        requireView().findViewById<TextView>(R.id.summary_text_instructions).text = instructions
    }

    /**
     * Called on each orderItemsTabEvent. It reveals the items row, labels it and routes clicks to
     * onItemsClick.
     */
    private fun showItems() {
        requireView().findViewById<View>(R.id.items_container).isVisible = true
        requireView().findViewById<View>(R.id.items_container)
            .findViewById<TextView>(R.id.item_fail_text_title).text = getString(R.string.items)
        requireView().findViewById<View>(R.id.items_container).findViewById<ImageView>(R.id.iv_chevron_right)
            .isVisible = true

        requireView().findViewById<View>(R.id.items_container).setOnClickListener {
            viewModel.onItemsClick()
        }

        // The count label observer is registered here rather than in observeViewModel, so it
        // starts only after the items row has been shown.
        viewModel.countLabelLiveData.observe(viewLifecycleOwner) { items ->
            requireView().findViewById<View>(R.id.items_container)
                .findViewById<TextView>(R.id.text_value).text = items

        }
    }
}
