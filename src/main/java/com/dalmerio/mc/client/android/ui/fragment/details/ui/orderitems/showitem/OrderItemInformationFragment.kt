/*
 * Shows one order item and lets the user edit its actual quantity, record a fail reason, reset it
 * or close the screen. onViewCreated asks the view model to open the item named by the navigation
 * args and then subscribes to its LiveData. Each itemState emission rebinds the item's fields and
 * picks a render method by state subtype. That method toggles the quantity editor, the fail-reason
 * row and the footer views, and wires their clicks back to the view model. The other observers
 * handle navigation, the reset confirmation dialog and the scan-mode cost row.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.util.hideKeyboard
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.setKeyboardVisibility

class OrderItemInformationFragment : ToolbarFragment(){

    /**
     * Must be assigned before showMessage runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var dialogBuilder: DialogFactory
    private val args: OrderItemInformationFragmentArgs by navArgs()
    /**
     * Created on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel: OrderItemInformationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrderItemInformationViewModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true ITEM_FAIL_RESULT pops this screen. A false value or a missing key keeps it open,
        // because getBoolean defaults to false.
        setFragmentResultListener("ITEM_FAIL_REQUEST") { _, bundle ->
            val isFull = bundle.getBoolean("ITEM_FAIL_RESULT")
            if (isFull) {
                findNavController().navigateUp()
            }
        }
        // Observers attach after the item is requested, but LiveData still hands its latest value
        // to a newly active observer.
        viewModel.openItem(args.fromScanRotation, args.itemID, args.orderReference)
        observeViewModel()
    }


    /**
     * Fields are rebound for every state before the branch. Most render methods only make views
     * visible and never hide what an earlier state showed. renderActiveState,
     * renderFailedWithDoneState and the itemResetEvent observer hide some views.
     */
    private fun renderState(state: OrderItemState){
        bindItem(state.item)
        when(state){
            is NotStartedState -> renderDoneState(state)
            is CompletedState ->renderCompletedState(state)
            is CompletedFailedState -> renderCompletedFailedState(state)
            is ActiveState -> renderActiveState(state)
            is DeliveredState -> renderCheckedState(state)
            is FailedState -> renderFailedWithDoneState(state)
        }
    }

    /**
     * The fail-reason row is tappable here. requestPartialCheck leads, through the
     * partialCheckData observer, to the add-fail-reason screen.
     */
    private fun renderFailedWithDoneState(state: FailedState){
        requireView().findViewById<View>(R.id.show_item_actual_quantity).visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(R.id.item_layout_failreason).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.requestPartialCheck()
            }
        }

        requireView().findViewById<TextView>(R.id.item_failreason_value).apply {
            visibility = View.VISIBLE
            text = state.item.failReason
        }

        requireView().findViewById<TextView>(R.id.footer_text_checked).visibility = View.VISIBLE

        // btnText is a format resource that takes the actual quantity first and the expected
        // quantity second.
        requireView().findViewById<TextView>(R.id.footer_text_checked_count).apply {
            visibility = View.VISIBLE
                text = getString(state.btnText, state.item.actualQuantityNotNull, state.item.quantityNotNull)
        }

        requireView().findViewById<Button>(R.id.footer_btn_cancel).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.showItemStatusMessage()
            }
        }

        requireView().findViewById<Button>(R.id.footer_btn_action).apply {
            setText(R.string.done)
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.requestClose()
            }
        }
    }

    /**
     * Like the failed layout, but it leaves the fail-reason row and the quantity editor as they
     * were.
     */
    private fun renderCheckedState(state: DeliveredState){
        requireView().findViewById<TextView>(R.id.footer_text_checked).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.footer_text_checked_count).apply {
            visibility = View.VISIBLE
            text = getString(state.btnText, state.item.actualQuantityNotNull, state.item.quantityNotNull)
        }

        requireView().findViewById<Button>(R.id.footer_btn_cancel).apply {
            visibility = View.VISIBLE
            setOnClickListener { viewModel.showItemStatusMessage() }
        }
        requireView().findViewById<Button>(R.id.footer_btn_action)
            .apply {
                setText(R.string.done)
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.requestClose()
                }
            }
    }

    /**
     * Only reveals the completed button and wires no click.
     */
    private fun renderCompletedState(state: CompletedState){
        requireView().findViewById<Button>(R.id.footer_btn_completed).visibility = View.VISIBLE
    }



    private fun renderCompletedFailedState(state: CompletedFailedState){
        requireView().findViewById<Button>(R.id.footer_btn_completed).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.item_layout_failreason).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.item_failreason_value).apply {
            visibility = View.VISIBLE
            text = state.item.failReason
        }
    }

    /**
     * Handles NotStartedState. The action button keeps its layout text, and a tap asks the view
     * model to close.
     */
    private fun renderDoneState(state: NotStartedState) {
        requireView().findViewById<Button>(R.id.footer_btn_action).apply {
            visibility = View.VISIBLE
            setOnClickListener { viewModel.requestClose() }
        }
    }

    /**
     * Switches the footer from the count summary to the editable quantity field.
     */
    private fun renderActiveState(state: ActiveState){
         requireView().findViewById<TextView>(R.id.footer_text_checked).visibility = View.GONE
         requireView().findViewById<TextView>(R.id.footer_text_checked_count).visibility = View.GONE
         requireView().findViewById<View>(R.id.show_item_actual_quantity).apply {
             visibility = View.VISIBLE
             findViewById<TextInputEditText>(R.id.v_string_edit_text).onFocusChangeListener =
                 object : View.OnFocusChangeListener {
                     override fun onFocusChange(v: View, hasFocus: Boolean) {
                         viewModel.onFocusChanged(hasFocus)
                         // Hides the keyboard when the field loses focus, so it does not stay open
                         // over the footer.
                         if (!hasFocus) v.setKeyboardVisibility(false)
                     }
                 }
         }

        // Plus and minus pass the raw editable text, unparsed, so parsing and limits are left to
        // the view model.
        requireView().findViewById<ImageButton>(R.id.btn_plus).setOnClickListener {
            viewModel.incrementQuantity(requireView().findViewById<View>(R.id.show_item_actual_quantity).findViewById<TextInputEditText>(R.id.v_string_edit_text).text)
        }

        requireView().findViewById<ImageButton>(R.id.btn_minus).setOnClickListener  {
            viewModel.decrementQuantity(requireView().findViewById<View>(R.id.show_item_actual_quantity).findViewById<TextInputEditText>(R.id.v_string_edit_text).text)
        }

        requireView().findViewById<Button>(R.id.footer_btn_action).apply {
            visibility = View.VISIBLE
            // The same format resource renders the actual and expected quantities.
            // setBackgroundColor expects a color int, not a resource id, so btnColor must already
            // be resolved.
            text = getString(state.btnText, state.item.actualQuantityNotNull, state.item.quantityNotNull)
            setBackgroundColor(state.btnColor)
            setOnClickListener {
                // Submits whatever is currently typed, even if it was never applied through plus
                // or minus.
                viewModel.applyQuantityInput( requireView().findViewById<View>(R.id.show_item_actual_quantity).findViewById<TextInputEditText>(R.id.v_string_edit_text).text)
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * not doubled when the view is recreated.
     */
    private fun observeViewModel() {
        val vm = viewModel
        vm.itemState.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        vm.scanModeEnabled.observe(viewLifecycleOwner) {
            // The cost row is shown only while scan mode is enabled.
            requireView().findViewById<LinearLayout>(R.id.cost_layout).isVisible = it
        }

        vm.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        vm.messageEvent.observe(viewLifecycleOwner) { showMessage(it) }

        // Undoes the checked and failed layouts by hiding cancel and the fail-reason row and
        // bringing back the count texts.
        vm.itemResetEvent.observe(viewLifecycleOwner){
            requireView().findViewById<Button>(R.id.footer_btn_cancel).visibility = View.GONE

            requireView().findViewById<ConstraintLayout>(R.id.item_layout_failreason).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.footer_text_checked).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.footer_text_checked_count).visibility = View.VISIBLE
        }

        vm.descriptionData.observe(viewLifecycleOwner){
            findNavController().navigate(OrderItemInformationFragmentDirections.actionDescription(it))
        }

        // The emitted value is ignored. The destination gets this screen's own navigation args
        // instead.
        vm.partialCheckData.observe(viewLifecycleOwner){
            findNavController().navigate(OrderItemInformationFragmentDirections.actionAddFailReason(
                args.itemID,
                args.orderReference,
                args.routePointReference,
                args.routeReference))
        }
    }

    /**
     * Most null text fields become empty strings. quantity is passed through as a nullable string.
     */
    private fun bindItem(item: OrderItemEntity) {
        requireView().findViewById<TextView>(R.id.name_value).text = item.name ?: ""
        requireView().findViewById<TextView>(R.id.id_value).text = item.externalId ?: ""
        requireView().findViewById<TextView>(R.id.barcode_value).text = item.barcode ?: ""
        requireView().findViewById<TextView>(R.id.quantity_value).text = item.quantity?.toString()
        requireView().findViewById<TextView>(R.id.cost_per_unit_value).text = "${item.costPerUnit}"
        // The description row is hidden when the description is null or empty, so its click
        // listener only fires for real text.
        requireView().findViewById<ConstraintLayout>(R.id.layout_description).isVisible = !item.description.isNullOrEmpty()
        requireView().findViewById<TextView>(R.id.information_description).text = item.description

        requireView().findViewById<ConstraintLayout>(R.id.layout_description).setOnClickListener {
                viewModel.postDescription(item.description)
        }

        // Runs on every state emission, so it overwrites anything typed into the field that has
        // not been submitted.
        requireView().findViewById<View>(R.id.show_item_actual_quantity)
            .findViewById<TextInputEditText>(R.id.v_string_edit_text).setText(item.actualQuantity?.toString() ?: "")
    }

    /**
     * The keyboard is hidden before the dialog opens. The first listener does nothing, so only the
     * confirming button changes state.
     */
    private fun showMessage(@StringRes messageTitle: Int) {
        activity?.also { activity ->
            activity.hideKeyboard()
        }
        val d = dialogBuilder.resetConfirmDialog(
            messageTitle,
            View.OnClickListener { },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // After confirmReset, the count texts are hidden at once rather than waiting
                    // for the next state.
                    viewModel.confirmReset()
                    requireView().findViewById<TextView>(R.id.footer_text_checked).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.footer_text_checked_count).visibility = View.GONE
                }
            }
        )
        // Shown in the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        BaseDialog.newInstance(d).show(childFragmentManager, this.logTag)
    }

    /**
     * Uses view rather than requireView, so it returns null before the view exists or after it is
     * destroyed instead of throwing.
     */
    override fun getToolbar(): Toolbar? {
        return view?.findViewById<View>(R.id.toolbar_layout)?.findViewById<Toolbar>(R.id.toolbar)
    }
}
