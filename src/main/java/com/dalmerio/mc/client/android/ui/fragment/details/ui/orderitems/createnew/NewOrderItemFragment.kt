/*
 * Runs a form screen for creating or editing one order item. It inflates a layout of reusable
 * field widgets, passes the navigation arguments to a view model and then reacts to that view
 * model's LiveData streams. The form's hints, listeners and footer buttons are wired only when
 * finishEvent fires. Before and alongside that, currentOrderItem and driverBarcode write values
 * into the fields. Save reads every field as optional text and calls addOrUpdateItem, delete goes
 * through a confirmation dialog driven by editItemEvent, and scanning navigates away and writes
 * the returned code into the barcode field.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.util.getNotEmptyText
import com.dalmerio.mc.client.android.util.hideKeyboard
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.maxunits.maximus_scs.R

class NewOrderItemFragment : ToolbarFragment() {

    /**
     * Holds the item id and order reference. Both are sent to the view model on start, reused for
     * the scan navigation, and the reference is sent again on save.
     */
    private val args: NewOrderItemFragmentArgs by navArgs()

    /**
     * Lazy, so the view model is first obtained in onViewCreated and is scoped to this fragment
     * rather than to the activity.
     */
    private val viewModel: CreateNewItemViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CreateNewItemViewModel::class.java)
    }
    /**
     * Used only by handleResult. It must be assigned before an editItemEvent arrives, because
     * reading an unassigned lateinit property throws.
     */
    protected lateinit var dialogBuilder: DialogFactory
    protected lateinit var localizationUtils: LocalizationUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.f_create_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model learns which item and order it works on before any observer below is
        // registered.
        viewModel.onItemIdChanged(args.itemId, args.orderReference)
        observeViewModel()
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
     * does not outlive a recreated view.
     */
    private fun observeViewModel() = viewModel.run {
        reloadItemsEvent.observe(viewLifecycleOwner, Observer {
            focusNameField()
        })

        // The boolean shows or hides the whole cost-per-unit field. GONE also removes the field
        // from the layout.
        checkboxVisibilityEvent.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<View>(R.id.create_item_field_cost_per_unit).visibility =
                if (it) View.VISIBLE else View.GONE
        })

        // Only non-null properties overwrite a field, so a null value leaves existing text
        // untouched. Numbers go through toString, so a cost of 2.5 shows as "2.5" and a quantity
        // of 3 as "3".
        currentOrderItem.observe(viewLifecycleOwner, Observer {
            with(it) {
                name?.let {
                    requireView().findViewById<View>(R.id.create_item_field_name)
                        .findViewById<TextInputEditText>(R.id.v_string_edit_text).setText(it)
                }

                externalId?.let {
                    requireView().findViewById<View>(R.id.create_item_field_id)
                        .findViewById<TextInputEditText>(R.id.v_string_edit_text).setText(it)
                }

                barcode?.let {
                    requireView().findViewById<View>(R.id.create_item_field_barcode)
                        .findViewById<TextInputEditText>(R.id.v_barcode_edit_text)
                        .setText(it)
                }

                costPerUnit?.let {
                    requireView().findViewById<View>(R.id.create_item_field_cost_per_unit)
                        .findViewById<TextInputEditText>(R.id.v_double_edit_text)
                        .setText(it.toString())
                }

                quantity?.let {
                    requireView().findViewById<View>(R.id.create_item_field_quantity)
                        .findViewById<TextInputEditText>(R.id.v_int_edit_text)
                        .setText(it.toString())
                }

                description?.let {
                    requireView().findViewById<View>(R.id.create_item_field_description)
                        .findViewById<TextInputEditText>(R.id.v_multistring_edit_text)
                        .setText(it)
                }
            }
        })

        // Overwrites the barcode field with each emitted value, whatever the user typed there.
        driverBarcode.observe(
            viewLifecycleOwner,
            Observer {
                requireView().findViewById<View>(R.id.create_item_field_barcode)
                    .findViewById<TextInputEditText>(R.id.v_barcode_edit_text)
                    .setText(it)
            })

        closeEvent.observe(viewLifecycleOwner, Observer {
            findNavController().popBackStack()
        })

        editItemEvent.observe(viewLifecycleOwner, Observer {
            handleResult(it)
        })

        // The emitted value is ignored. The same item id and order reference are forwarded so the
        // scan screen receives the current item's context.
        scanBarcodeRequest.observe(viewLifecycleOwner, Observer { _ ->
            findNavController().navigate(
                NewOrderItemFragmentDirections.actionScanField(
                    args.itemId,
                    args.orderReference
                )
            )
        })

        // The form is wired only here. The total-cost footer starts updating only after the first
        // finishEvent, and each emission runs setupViews and registers a new totalCost observer.
        finishEvent.observe(viewLifecycleOwner, Observer {
            setupViews()
            totalCost.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextView>(R.id.footer_text_cost).text = it.toString()
            })
        })
    }

    private fun setupViews() {

        // The footer holding the total and the buttons stays hidden until this point.
        requireView().findViewById<View>(R.id.footer).visibility = View.VISIBLE

        // Each field is an included widget with its own status, layout and edit-text ids. Lookups
        // start from the field root because inner ids repeat: name and id both use
        // v_string_edit_text.
        requireView().findViewById<View>(R.id.create_item_field_name).run {
            findViewById<TextView>(R.id.v_string_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_string_text_layout).hint =
                resources.getString(R.string.name)
        }

        requireView().findViewById<View>(R.id.create_item_field_id).run {
            findViewById<TextView>(R.id.v_string_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_string_text_layout).hint =
                resources.getString(R.string.id_item)
        }

        requireView().findViewById<View>(R.id.create_item_field_barcode).run {
            findViewById<TextView>(R.id.v_barcode_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_barcode_text_layout).hint =
                resources.getString(R.string.barcode_item)
            // Asks the view model to start scanning. The resulting scanBarcodeRequest is what
            // navigates to the scan screen.
            findViewById<ImageView>(R.id.v_barcode_btn_add).setOnLoggedClickListener {
                viewModel.onScanBarcode()
            }
        }

        requireView().findViewById<View>(R.id.create_item_field_cost_per_unit).run {
            findViewById<TextView>(R.id.v_double_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_double_text_layout).hint =
                resources.getString(R.string.cost_item)
            findViewById<TextInputEditText>(R.id.v_double_edit_text)
                .apply {
                    // Fires both when the field gains focus and when it loses focus, and hasFocus
                    // is passed through. Blank or non-numeric text arrives as null, so "abc" gives
                    // null and "4.5" gives 4.5.
                    setOnFocusChangeListener { v, hasFocus ->
                        viewModel.recalculateTotal(
                            hasFocus,
                            requireView()
                                .findViewById<View>(R.id.create_item_field_cost_per_unit)
                                .findViewById<TextInputEditText>(R.id.v_double_edit_text)
                                .getNotEmptyText()?.toDoubleOrNull(),
                            requireView()
                                .findViewById<View>(R.id.create_item_field_quantity)
                                .findViewById<TextInputEditText>(R.id.v_int_edit_text)
                                .getNotEmptyText()?.toIntOrNull()
                        )
                    }
                }
        }

        requireView().findViewById<View>(R.id.create_item_field_quantity).run {
            findViewById<TextView>(R.id.v_int_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_int_text_layout).hint =
                resources.getString(R.string.quantity_item)
            findViewById<TextInputEditText>(R.id.v_int_edit_text).apply {
                // Mirrors the cost listener, so leaving either field recalculates from both
                // current values. For example, quantity "3" becomes 3 and "3.5" becomes null
                // because toIntOrNull rejects it.
                setOnFocusChangeListener { v, hasFocus ->
                    viewModel.recalculateTotal(
                        hasFocus,
                        requireView()
                            .findViewById<View>(R.id.create_item_field_cost_per_unit)
                            .findViewById<TextInputEditText>(R.id.v_double_edit_text)
                            .getNotEmptyText()?.toDoubleOrNull(),
                        requireView()
                            .findViewById<View>(R.id.create_item_field_quantity)
                            .findViewById<TextInputEditText>(R.id.v_int_edit_text)
                            .getNotEmptyText()?.toIntOrNull()
                    )
                }
            }
        }

        requireView().findViewById<View>(R.id.create_item_field_description).run {
            findViewById<TextView>(R.id.v_multistring_status).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.v_multistring_text_layout).hint =
                resources.getString(R.string.description_title)
        }

        // Delete does not remove anything directly. requestDelete leads to editItemEvent, and
        // handleResult then asks for confirmation.
        requireView().findViewById<Button>(R.id.footer_button_delete).apply {
            setText(R.string.delete)
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.requestDelete()
            }
        }

        requireView().findViewById<Button>(R.id.footer_button_save).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Arguments follow the order addOrUpdateItem expects. Text is read as nullable,
                // and numbers that fail to parse become null, so a quantity of "2x" is sent as
                // null. The order reference comes from the arguments, not from a field.
                viewModel.addOrUpdateItem(
                    requireView().findViewById<View>(R.id.create_item_field_name)
                        .findViewById<TextInputEditText>(R.id.v_string_edit_text).getNotEmptyText(),
                    requireView().findViewById<View>(R.id.create_item_field_id)
                        .findViewById<TextInputEditText>(R.id.v_string_edit_text).getNotEmptyText(),
                    requireView().findViewById<View>(R.id.create_item_field_barcode)
                        .findViewById<TextInputEditText>(R.id.v_barcode_edit_text).getNotEmptyText(),
                    args.orderReference,
                    requireView().findViewById<View>(R.id.create_item_field_quantity)
                        .findViewById<TextInputEditText>(R.id.v_int_edit_text).getNotEmptyText()
                        ?.toIntOrNull(),
                    requireView().findViewById<View>(R.id.create_item_field_cost_per_unit)
                        .findViewById<TextInputEditText>(R.id.v_double_edit_text).getNotEmptyText()
                        ?.toDoubleOrNull(),
                    requireView().findViewById<View>(R.id.create_item_field_description)
                        .findViewById<TextInputEditText>(R.id.v_multistring_edit_text).getNotEmptyText()
                )
            }
        }

        // The request key and the SCAN_FIELD_RESULT bundle key must match what the scan screen
        // sets. The listener exists only once setupViews has run.
        setFragmentResultListener("SCAN_FIELD_REQUEST") { s: String, bundle: Bundle ->

            requireView().findViewById<View>(R.id.create_item_field_barcode)
                .findViewById<TextInputEditText>(R.id.v_barcode_edit_text)
                .setText(bundle.getString("SCAN_FIELD_RESULT"))
        }
    }

    /**
     * Runs on every reloadItemsEvent and leaves the cursor in the name field, ready for the next
     * item.
     */
    private fun focusNameField() {

        val nameField = requireView().findViewById<View>(R.id.create_item_field_name)
            .findViewById<TextInputEditText>(R.id.v_string_edit_text)
        // Moves the caret to the end on focus, so typing appends to any loaded name instead of
        // inserting at the start.
        nameField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) nameField.setSelection(nameField.length())
        }
        nameField.requestFocus()

        val idField = requireView().findViewById<View>(R.id.create_item_field_id)
            .findViewById<TextInputEditText>(R.id.v_string_edit_text)

        // Pressing the keyboard action key in the name field moves focus to the id field.
        linkEditors(nameField, idField)
    }

    private fun linkEditors(input: TextInputEditText, next: TextInputEditText) {
        // The listener returns requestFocus's result, so the action counts as handled only when
        // focus actually moved.
        input.setOnEditorActionListener { _, _, _ -> next.requestFocus() }
    }

    /**
     * Processes result `Pair<Int, OrderItemEntity>` for different item action requests.
     *
     * @param result The itemAction `Int` constant + [OrderItemEntity] object to be processed.
     */
    private fun handleResult(result: Pair<Int, OrderItemEntity>) {
        // A no-op listener, so dismissing a dialog only closes it.
        val dialogDismissListener = View.OnClickListener { }
        // Only action code 12 (delete) gets its own dialog. Any other code shows the generic error
        // dialog with the same dismiss behaviour.
        val dialogOptions = when (result.first) {
            // delete request
            12 -> dialogBuilder.deleteItemDialog(
                localizationUtils.getFormattedString(
                    R.string.mx_msg_ask_delete_item,
                    result.second.name
                ),
                {
                    // Hides the keyboard before deleting, then passes the same entity the dialog
                    // named to deleteItem.
                    activity?.hideKeyboard()
                    viewModel.deleteItem(result.second)
                },
                dialogDismissListener
            )
            else -> dialogBuilder.unknownErrorDialog(dialogDismissListener)
        }
        // The dialog is shown in childFragmentManager, tagged with this fragment's log tag, so it
        // is tied to this fragment rather than to the activity.
        BaseDialog.createInstance(dialogOptions).show(childFragmentManager, logTag(this))

    }

    override fun getToolbar(): Toolbar? {
        // Returns null before the view is created or after it is destroyed.
        return view?.findViewById(R.id.toolbar)
    }

}
