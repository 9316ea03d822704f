/*
 * Runs an order detail screen: a bottom sheet of order labels and action buttons sits over an
 * embedded map, and everything is driven by LiveData on detailsViewModel. onViewCreated sets the
 * tablet flag from deviceUtils and subscribes to the location, navigator, timer and map streams. A
 * subclass then calls initViews, which sets up the sheet, the buttons and the label observers, and
 * those read the flag. Each mapEvents emission builds a map fragment, calls onPrepare and swaps it
 * into map_container. Event dialogs are built by createEventDialog and shown under TAG, so the
 * click listeners can look the dialog up and dismiss it.
 */
package com.dalmerio.mc.client.android.dispatch.viewmodel.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.dispatch.BottomSheetRotationCallback
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.mapdetails.base.MapDetailsBaseFragment
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider
import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment
import com.dalmerio.mc.client.android.inject.service.RouteMapFragment
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.hideKeyboard
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setTextOrHide
import com.dalmerio.mc.client.android.util.setupOrderIcon
import com.dalmerio.mc.client.android.util.navigation.NavigationLauncher
import com.dalmerio.maxunits.maximus_scs.R
import androidx.core.view.isVisible
import javax.inject.Inject

/**
 * Fragment tag for the event dialog in childFragmentManager; every listener in showEventDialog
 * finds the open dialog through this tag.
 */
private const val TAG = "_dialog_base_details"

/**
 * Subclasses supply detailsViewModel and onPrepare, and must call initViews after onViewCreated
 * has run so the tablet flag is already set.
 */
abstract class BaseOrderSheetFragment : MapDetailsBaseFragment() {

    /**
     * Called after the map fragment is created and before it is shown
     */
    abstract fun onPrepare()

    abstract val detailsViewModel: OrderActionsViewModel

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so a new instance comes with
     * each fragment and is only created on first access.
     */
    protected val activityViewModel: ConnectionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ConnectionViewModel::class.java]
    }

    /**
     * Not injected here; it has to be assigned before any event dialog is built, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    open lateinit var dialogBuilder: DialogFactory

    /**
     * Starts false and is set only in onViewCreated from deviceUtils.isPortrait();
     * setupBottomSheet and the navigator observer read it.
     */
    private var tablet = false

    @Inject
    open lateinit var deviceUtils: DeviceInfo

    @Inject
    lateinit var navigatorManager: NavigationLauncher


    fun initViews(view: View) {
        setupBottomSheet(view, tablet)
        setupButtons(view)
    }


    private fun setupButtons(view: View) {
        val navigateButton: Button = view.findViewById<Button>(R.id.button_navigate)
        // The click calls three view model methods in a fixed order: onBackPressed,
        // onNavigateOrderClicked, then onRefresh.
        navigateButton.setOnLoggedClickListener({
            detailsViewModel.onBackPressed()

            detailsViewModel.onNavigateOrderClicked()

            detailsViewModel.onRefresh()
        })

        // Each point event hands its first element, cast to Point, to the external navigator;
        // nothing happens if the fragment is detached from its activity.
        detailsViewModel.pointLocationEvents.observe(viewLifecycleOwner, Observer { event ->
            activity?.let {
                navigatorManager.navigate(it, event.first as Point)
            }
        })


        detailsViewModel.actionButtons.observe(viewLifecycleOwner, Observer {
            // A null action hides the action button, and the block below that styles the button is
            // skipped.
            view.findViewById<Button>(R.id.button_action).visibility = if (it != null) View.VISIBLE else View.GONE

            /*
             * Show horizontal space if 2 buttons are visible
             */
            view.findViewById<Space>(R.id.top_space).visibility =
                if (requireView().findViewById<Button>(R.id.button_action).visibility == View.VISIBLE
                    && requireView().findViewById<Button>(R.id.button_navigate).visibility == View.VISIBLE) View.VISIBLE
                else View.GONE

            /*
             * Show the buttons layout if at least one button is visible
             */
            view.findViewById<View>(R.id.layout_buttons).visibility =
                if (arrayOf(requireView().findViewById<Button>(R.id.button_navigate),
                        requireView().findViewById<Button>(R.id.button_action),
                        requireView().findViewById<Button>(R.id.button_pause),
                        requireView().findViewById<Button>(R.id.button_cancel)).any { it.visibility == View.VISIBLE })
                    View.VISIBLE
                else
                    View.GONE

            // Colour, background, label and click listener all come from the emitted item, with
            // colour and background resolved from its action through OrderActionPolicy.
            if (it != null) {
                val actionButton = view.findViewById<Button>(R.id.button_action)

                val action = it.action
                actionButton.setTextColor(
                    ContextCompat.getColor(
                        actionButton.context,
                        OrderActionPolicy.getTextColorId(action)
                    )
                )
                actionButton.setBackgroundResource(OrderActionPolicy.getBackgroundResourceId(action))
                actionButton.setTextOrHide(it.name)
                actionButton.setOnClickListener(it.onClickListener)
            }
        })

        detailsViewModel.menuOptions.observe(viewLifecycleOwner, Observer {
            // Both buttons are hidden first, so a button shown by an earlier emission disappears
            // if the new menu list no longer contains it.
            hidePauseAndCancel()
            it.forEach {
                // The menu item id is used as an ordinal into OrderActionName.values(). An id
                // outside that range gives null and is skipped, and only SUSPENDED and FAILED map
                // to buttons; any other action is ignored here.
                OrderActionName.values().getOrNull(it.itemId)?.let { action ->
                    if (action == OrderActionName.SUSPENDED) {
                        val suspendButton = requireView().findViewById<Button>(R.id.button_pause)
                        suspendButton.setupActionButton(it.itemId)
                    } else if (action == OrderActionName.FAILED) {
                        val cancelButton = requireView().findViewById<Button>(R.id.button_cancel)
                        cancelButton.setupActionButton(it.itemId)
                    }
                }
            }

            /*
             * Show vertical space if 2 buttons are visible
             */
            requireView().findViewById<Space>(R.id.bottom_space).visibility =
                if (requireView().findViewById<Button>(R.id.button_pause).visibility == View.VISIBLE
                    && requireView().findViewById<Button>(R.id.button_cancel).visibility == View.VISIBLE) View.VISIBLE
                else View.GONE
        })

    }

    private fun hidePauseAndCancel() {
        requireView().findViewById<Button>(R.id.button_pause).visibility = View.GONE
        requireView().findViewById<Button>(R.id.button_cancel).visibility = View.GONE
    }

    /**
     * Each label stream feeds one TextView. price and subtitle assign the text directly, while
     * title goes through setTextOrHide and activeOrderState sets the order icon.
     */
    private fun observeLabels() {
        detailsViewModel.price.observe(viewLifecycleOwner, Observer {
            val view = requireView().findViewById<TextView>(R.id.text_scheduled_time)
            view.text = it
        })

        detailsViewModel.subtitle.observe(viewLifecycleOwner, Observer {
            val view = requireView().findViewById<TextView>(R.id.text_requested)
            view.text = it
        })

        detailsViewModel.title.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.text_break).setTextOrHide(it)
        })

        detailsViewModel.activeOrderState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.text_icon).setupOrderIcon(it)
        })
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    fun setupToolbar(view: View) {
        (activity as MainActivity)
            .setupToolbar(view.findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * When isPortrait is false the sheet gets no state, callback or toggle, but the label
     * observers are still registered at the end.
     */
    private fun setupBottomSheet(view: View, isPortrait: Boolean) {
        if (isPortrait) {
            val bottomSheet = view.findViewById<View>(R.id.sheet_container)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Restores the sheet state that the callback below last stored in the view model;
            // allocationIndex holds a BottomSheetBehavior state constant.
            behavior.state = detailsViewModel.allocationIndex

            val bottomSheetCallback = object : BottomSheetRotationCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)

                    // Stores every new state so the next view can restore it. Collapsing shows the
                    // limited order screen and any other state shows the extended one, including
                    // dragging and settling.
                    detailsViewModel.allocationIndex = newState

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        detailsViewModel.showLimitOrderScreen()
                    } else {
                        detailsViewModel.showExtendOrderScreen()
                    }
                }
            }

            behavior.addBottomSheetCallback(bottomSheetCallback)
            // Fires onSlide once by hand with the offset of the restored state, 0f when collapsed
            // and 1f otherwise, so the callback's slide handling matches the first layout without
            // waiting for a drag.
            bottomSheetCallback.onSlide(
                bottomSheet,
                if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) 0f else 1f
            )

            val checkBox = bottomSheet.findViewById<ImageButton>(R.id.btn_bottom_sheet_visibility)
            checkBox.setOnLoggedClickListener({
                val state = behavior.state
                // Toggles only between expanded and collapsed. While the sheet is dragging,
                // settling or hidden, the click returns early and leaves the state unchanged.
                behavior.state = when {
                    state == BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                    state == BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                    else -> return@setOnLoggedClickListener
                }
            })
        }

        observeLabels()
    }

    /**
     * The second argument animates the peek change instead of jumping to it.
     */
    private fun setPeekHeight(view: View, peekHeight: Int) {
        BottomSheetBehavior.from(view.findViewById<View>(R.id.sheet_container))
            .setPeekHeight(peekHeight, true)
    }

    /**
     * Example: with the navigator visible the peek is the peek_height_order_screen dimension; with
     * false or null it is the whole sheet height, so collapsed and expanded look the same.
     */
    private fun measurePeekHeight(view: View, mapVisible: Boolean?): Int {
        return if (mapVisible == true) {
            view.context.resources.getDimensionPixelOffset(R.dimen.peek_height_order_screen)
        } else {
            // full height of the sheet
            view.findViewById<View>(R.id.sheet_container).height
        }
    }

    /**
     * Maps true to STATE_COLLAPSED and false to STATE_EXPANDED on the receiver's
     * BottomSheetBehavior.
     */
    private fun View.setSheetCollapsed(collapsed: Boolean) {
        BottomSheetBehavior.from(this).state = if (collapsed) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setMapProvider(mapProvider: MapProvider) {
        // The when covers both providers, so every emission replaces orderDetails with a fresh map
        // fragment, and locationEvents then goes to the new one.
        orderDetails = when (mapProvider) {
            MapProvider.OPEN_STREET_MAP -> RouteMapFragment()
            MapProvider.GOOGLE -> GoogleMapFragment()
        }

        onPrepare()

        setupHandleButton()

        // Non-null here because orderDetails was assigned a few lines above.
        showMapFragment(orderDetails!!)
    }


    private fun showMapFragment(mapFragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            // Uses replace, so the new map takes the place of any map already in map_container.
            replace(com.dalmerio.maxunits.maximus_scs.R.id.map_container, mapFragment)
            commit()
        }
    }

    private fun setupHandleButton() {
        /**
         * Handle button
         */
        val button = requireView().findViewById<ImageButton>(R.id.button_handle)
        // A layout without button_handle makes findViewById return null, so the handle setup is
        // skipped.
        button?.let {
            it.visibility = View.VISIBLE
            it.setOnLoggedClickListener {
                detailsViewModel.onCancel()
            }
        }
    }

    /**
     * Forwards the item id to the view model, the same id the pause and cancel buttons send, then
     * lets the superclass decide the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        detailsViewModel.onMenuOptionSelected(item.itemId)
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any observer or initViews reads isTablet().
        tablet = deviceUtils.isPortrait()


        // Location updates are dropped until the first mapEvents emission has created a map
        // fragment.
        detailsViewModel.locationEvents.observe(viewLifecycleOwner, Observer {
            //if show location on a map, render it
            orderDetails?.onLocationUpdated(it)
        })

        detailsViewModel.navigatorVisible.observe(viewLifecycleOwner, Observer { navigatorVisible ->

            view.findViewById<View>(R.id.layout_navigator)?.let {
                it.isVisible = navigatorVisible
            }

            view.findViewById<ImageButton>(R.id.btn_bottom_sheet_visibility).apply {
                visibility = if (navigatorVisible) View.VISIBLE else View.GONE
            }.also {
                val bottomSheet = view.findViewById<View>(R.id.sheet_container)
                // Posted so the sheet has been laid out; measurePeekHeight reads its height, which
                // is zero before layout.
                bottomSheet.post {
                    if (isTablet()) {
                        // With the navigator visible the sheet gets the fixed peek and collapses;
                        // with it hidden the peek becomes the full sheet height and the sheet
                        // expands.
                        setPeekHeight(view, measurePeekHeight(view, navigatorVisible))
                        view.findViewById<View>(R.id.sheet_container).setSheetCollapsed(navigatorVisible)

                        // close keyboard if an input has focus
                        val currentFocus = view.findFocus()
                        // Only an EditText with focus triggers the keyboard hide and the focus
                        // clear; any other focused view is left alone.
                        val activeInput = currentFocus as? EditText
                        if (activeInput != null) {
                            requireActivity().hideKeyboard()
                            activeInput.clearFocus()
                        }

                        // Resets the sheet's scroll position to the top after the peek and state
                        // change.
                        view.findViewById<View>(R.id.sheet_container).apply {
                            scrollTo(0, 0)
                        }
                    }
                }
            }

        })

        // The timerVisible flag controls whether the navigate button is shown.
        detailsViewModel.timerVisible.observe(viewLifecycleOwner, Observer {
            view.findViewById<Button>(R.id.button_navigate).apply {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        })


        detailsViewModel.mapEvents.observe(viewLifecycleOwner, Observer {
            setMapProvider(it)
        })
    }

    protected open fun createEventDialog(
        event: AlertType,
        actionListener: View.OnClickListener,
        acceptListener: View.OnClickListener,
        dismissListener: View.OnClickListener,
        linkListener: View.OnClickListener
    ): BaseDialog.Options {
        // Maps each alert type to dialog options. The deletion cases ignore the passed listeners:
        // route and group deletions pop back to runListScreenFragment and keep it on the stack,
        // and order deletion calls onDestroy. Every type not listed gets the unknown-error dialog.
        return when (event) {
            AlertType.SCHEDULE_CHANGED -> {
                dialogBuilder.plainMessageDialog(
                    R.string.msg_schedule_updated_title,
                    dismissListener
                )
            }
            AlertType.NEW_RUN -> {
                dialogBuilder.plainMessageDialog(
                    R.string.new_run,
                    dismissListener
                )
            }
            AlertType.ROUTE_DELETED -> {
                dialogBuilder.routeDeletedDialog(View.OnClickListener {
                    findNavController().popBackStack(R.id.runListScreenFragment, false)
                })
            }
            AlertType.ORDER_DELETED -> {
                dialogBuilder.orderDeletedDialog(View.OnClickListener {
                    detailsViewModel.onDestroy()
                })
            }
            AlertType.GROUP_ORDERS_DELETED -> {
                dialogBuilder.groupOrdersDeletedDialog(View.OnClickListener {
                    findNavController().popBackStack(R.id.runListScreenFragment, false)
                })
            }
            AlertType.VERIFICATION_DIALOG -> {
                dialogBuilder.verifyLocationDialog(
                    actionListener,
                    dismissListener
                )
            }
            AlertType.SUSPEND_JOB_ERROR -> {
                dialogBuilder.suspendJobDialog(
                    acceptListener,
                    dismissListener,
                    linkListener
                )
            }
            AlertType.JOB_IN_PROGRESS_ERROR -> {
                dialogBuilder.plainNoticeDialog(
                    R.string.message_not_all_job_uncompleted,
                    dismissListener
                )
            }
            AlertType.SIGNATURE_ERROR -> {
                dialogBuilder.messageWarningDialog(
                    R.string.alert_collect_signature,
                    dismissListener
                )
            }
            else -> {
                dialogBuilder.unknownErrorDialog(
                    dismissListener
                )
            }
        }
    }

    fun isTablet(): Boolean = tablet

    /**
     * Show dialog if some event received from viewmodel
     */
    protected open fun observeEvents() {
        detailsViewModel.orderEvents.observe(viewLifecycleOwner, Observer {
            showEventDialog(it)
        })
    }

    /**
     * Shows the dialog for the given event; each listener closes the dialog first
     */
    protected open fun showEventDialog(event: AlertType) {
        // Each listener dismisses the dialog tagged TAG and then calls one view model method; the
        // cast throws if no BaseDialog is registered under that tag.
        val navigateListener = View.OnClickListener {
            (childFragmentManager.findFragmentByTag(
                TAG
            ) as BaseDialog).dismiss()
            detailsViewModel.onStop()
        }

        val cancelListener = View.OnClickListener {
            (childFragmentManager.findFragmentByTag(
                TAG
            ) as BaseDialog).dismiss()
            detailsViewModel.onOrderEvent(event)
        }

        val finishListener = View.OnClickListener {
            (childFragmentManager.findFragmentByTag(
                TAG
            ) as BaseDialog).dismiss()
            detailsViewModel.onConfirm()
        }

        val postponeListener = View.OnClickListener {
            (childFragmentManager.findFragmentByTag(
                TAG
            ) as BaseDialog).dismiss()
            detailsViewModel.onStart()
        }

        // The arguments are positional. navigate becomes actionListener (onStop), finish becomes
        // acceptListener (onConfirm), cancel becomes dismissListener (onOrderEvent with this
        // event), and postpone becomes linkListener (onStart).
        val options = createEventDialog(
            event,
            navigateListener,
            finishListener,
            cancelListener,
            postponeListener
        )
        // Shown in childFragmentManager under TAG, where the listeners above look it up.
        BaseDialog.newInstance(options).show(
            childFragmentManager,
            TAG
        )
    }

    /**
     * Makes the button visible and sends its menu item id to onMenuOptionSelected, the same path
     * as picking that option in the options menu.
     */
    private fun Button.setupActionButton(itemId: Int) {
        visibility = View.VISIBLE
        setOnLoggedClickListener {
            detailsViewModel.onMenuOptionSelected(itemId)
        }
    }
}
