/*
 * Shows one run as a sectioned list of orders with a filter bar, a title block, a connection
 * banner, alert dialogs and navigation to map and search. The route reference comes from
 * navigation arguments and is passed to RunDetailsViewModel. From then on the fragment mostly
 * renders that view model's LiveData: sections, counts, titles, alerts and navigation events. User
 * input flows back the other way through filter selections, menu items, the run-info click and a
 * fragment result. ConnectionViewModel's connected flag drives both the offline banner and the run
 * view model, while onPause and onResume stop and restart the view model's subscriptions.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.WorkFlowFragment
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.isAndroidOreoOrLater
import com.dalmerio.mc.client.android.util.isPositive
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import com.dalmerio.mc.client.android.util.requestApplyInsetsWhenAttached
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject

class RunDetailsFragment : WorkFlowFragment() {
    /**
     * Created on first access, with this fragment as owner, so it lives as long as the fragment
     * rather than the activity.
     */
    private val runViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RunDetailsViewModel::class.java]
    }

    /**
     * Also owned by this fragment, so this instance is separate from any ConnectionViewModel owned
     * by the activity.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ConnectionViewModel::class.java]
    }

    private val navArgs by navArgs<RunDetailsFragmentArgs>()

    /**
     * Created once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it.
     */
    private val orderAdapter = SectionedRecyclerViewAdapter()

    /**
     * Set in onCreateView; the click and menu handlers that read it only run after that.
     */
    private lateinit var routeReference: String

    /**
     * Last status LiveData observed for the toolbar colour, kept so it can be unobserved when the
     * connection flag changes.
     */
    private var connectionStatusData: LiveData<*>? = null

    @Inject
    protected lateinit var resourceProvider: ResourceHelper

    @Inject
    protected lateinit var dialogBuilder: DialogFactory

    @Inject
    protected lateinit var deviceUtils: DeviceInfo

    @Inject
    protected lateinit var preferences: JobsProvider

    /**
     * Quietly does nothing when the view or toolbar is absent; color is a resource id resolved
     * through resourceProvider.
     */
    private fun setToolbarBackground(@ColorRes color: Int) {
        view?.findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(
            resourceProvider.getColor(color)
        )
    }

    /**
     * observe update jobs live date and connection status
     */
    private fun observeViewModel() {
        sharedViewModel.connected.observe(viewLifecycleOwner) {
            // The UI is updated before the view model hears of the change.
            updateConnectionState(it)
            runViewModel.onConnectionChanged(it)
        }
        runViewModel.sectionItems.observe(viewLifecycleOwner) {
            with(orderAdapter) {
                // Each emission rebuilds every section and triggers a full redraw, with no
                // diffing.
                removeAllSections()
                for (item in it) {
                    addSection(item)
                }
                notifyDataSetChanged()
            }
        }
        runViewModel.sectionCounts.observe(viewLifecycleOwner) {
            requireView().findViewById<FilterView>(R.id.filter_view).apply {
                // Orientation is read again on every count update, so after a rotation the next
                // emission uses the new value.
                portrait = deviceUtils.isPortrait()
                sections = it
            }
        }
        runViewModel.routeTitle.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.text_run_route).text = it
        }
        runViewModel.routeSubtitle.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.text_run_time).text = it
        }
        runViewModel.messageEvents.observe(viewLifecycleOwner) {
            showEventDialog(it)
        }
        runViewModel.navigationEventsLive.observe(viewLifecycleOwner) {
            findNavController().handleNavigation(it)
        }
    }

    /**
     * Each call replaces the observer on the LiveData returned for the previous state. The context
     * check only guards the toolbar colouring.
     */
    private fun updateConnectionState(isConnected: Boolean) {
        if (context != null) {
            // Without this removal, each connection change would add another observer recolouring
            // the toolbar.
            connectionStatusData?.removeObservers(viewLifecycleOwner)
            val status = runViewModel.getConnectionStatus(isConnected)
            status.observe(viewLifecycleOwner) {
                    setToolbarBackground(it)
                }
            connectionStatusData = status
        }
        requireView().findViewById<Toolbar>(R.id.toolbar_no_internet_connection).apply {
            // For example, isConnected true hides the banner with GONE, and false shows it.
            visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    private fun showEventDialog(eventType: AlertType) {
        // The dialog is looked up at click time by DIALOG_TAG, the same tag it is shown under
        // below.
        val action = View.OnClickListener {
            (parentFragmentManager.findFragmentByTag(DIALOG_TAG) as BaseDialog).dismiss()
        }
        val dialogOptions = when (eventType) {
            AlertType.NEW_RUN -> dialogBuilder.plainMessageDialog(
                R.string.new_run,
                action
            )
            AlertType.ROUTE_DELETED -> dialogBuilder.routeDeletedDialog {
                // With inclusive false, the run list stays on the back stack and becomes the
                // current screen.
                findNavController().popBackStack(R.id.runListScreenFragment, false)
            }
            AlertType.PREVIOUS_RUN_NOT_COMPLETED -> dialogBuilder
                .plainNoticeDialog(R.string.message_not_all_job_uncompleted, action)
            AlertType.SCHEDULE_CHANGED -> dialogBuilder.plainMessageDialog(
                R.string.msg_schedule_updated_title,
                action
            )
            else -> dialogBuilder.unknownErrorDialog(action)
        }
        BaseDialog.newInstance(dialogOptions).show(parentFragmentManager, DIALOG_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observers registered here get no values until the view lifecycle reaches STARTED, after
        // the layout is returned, so their requireView calls find the inflated views.
        observeViewModel()
        routeReference = navArgs.routeReference
        runViewModel.setRouteReference(routeReference)
        // Without this, onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.run_details_fragment, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handled entirely by the view model; the fragment does not navigate here itself.
            R.id.action_fail_run -> runViewModel.openRunDetailsFragment()
            R.id.edit_search -> {
                runViewModel.onSearchInRunClicked()
                val routeAction = RunDetailsFragmentDirections
                    .actionRunDetailsToSearch(routeReference)
                findNavController().navigate(routeAction)
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the collection restarted in onResume.
        runViewModel.disposeSubscription()
    }

    override fun onDestroyView() {
        // Lets the RecyclerView release orderAdapter, which outlives the view.
        view?.findViewById<RecyclerView>(R.id.list_orders)?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first.
        runViewModel.onBackToRunsClicked()
        if (isAndroidOreoOrLater()) {
            val hostActivity = activity
            if (hostActivity != null) {
                hostActivity.findViewById<FrameLayout>(R.id.root)
                    .setOnApplyWindowInsetsListener { view, insets ->
                        view.updatePadding(top = insets.systemWindowInsetTop, bottom = 0)
                        hostActivity.findViewById<RecyclerView>(R.id.list_orders)
                            .updatePadding(bottom = insets.systemWindowInsetBottom)
                        insets
                    }
                hostActivity.findViewById<FrameLayout>(R.id.root)
                    .requestApplyInsetsWhenAttached()
            }
        }
        // Started again on each resume, after onPause has disposed the previous subscription.
        launchJob { runViewModel.collectJobChannel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener(REQUEST_KEY) { _, _ ->
            runViewModel.resetSuspendedFilter()
        }
        requireView().findViewById<ConstraintLayout>(R.id.container_run_info)
            .setOnLoggedClickListener {}
        requireView().findViewById<FilterView>(R.id.filter_view).changeListener =
            object : FilterView.OnChangeListener {
                override fun onSelectionChanged(filter: Filter) {
                    // Filter changes go straight to the view model, which answers through
                    // sectionItems.
                    runViewModel.selectSection(filter)
                }
            }
        view.findViewById<ConstraintLayout>(R.id.container_run_info)
            .setOnLoggedClickListener {
                runViewModel.onRunsMapClicked()
                val routeAction = RunDetailsFragmentDirections
                    .actionRunDetailsToMap(routeReference)
                findNavController().navigate(routeAction)
            }
        val orderRecyclerView = requireView().findViewById<RecyclerView>(R.id.list_orders)
        // Each new view is attached to the same long-lived adapter.
        orderRecyclerView.adapter = orderAdapter
    }

    override fun getToolbar(): Toolbar? {
        // Returns null before the view exists or after it is destroyed.
        return view?.findViewById(R.id.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        runViewModel.routeActive.observe(viewLifecycleOwner) {
            // Items are inflated only while the menu is empty, so a repeated true does not
            // duplicate them; a false never removes items already added.
            if (it && !menu.size().isPositive()) {
                inflater.inflate(R.menu.menu_run, menu)
                super.onCreateOptionsMenu(menu, inflater)
            }
        }
    }

    private companion object {
        /**
         * Used both to show the dialog and to find it again for dismissal.
         */
        private const val DIALOG_TAG = "run_list_dialog"
        /**
         * Must match the key used by whichever screen sets this fragment result.
         */
        private const val REQUEST_KEY = "RUN_DETAILS_REQUEST"
    }
}
