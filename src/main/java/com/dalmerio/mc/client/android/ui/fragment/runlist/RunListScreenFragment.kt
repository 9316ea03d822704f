/*
 * Builds the runs screen: a view pager of run lists under tabs, a pull-to-refresh layout, and a
 * toolbar whose color follows connection state. onViewCreated wires the back handler, the login
 * result listener, the pager with its tabs and toolbar, and then the view model observers, all
 * bound to the view lifecycle. Each resume restarts job collection and logs the screen opening.
 * Schedule events open a dialog under the "_dialog" tag, which DismissDialogListener later looks
 * up to close it.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.WorkFlowFragment
import com.dalmerio.mc.client.android.dispatch.injection.RunListPagerAdapter
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.util.setTabSelectedListener

class RunListScreenFragment : WorkFlowFragment() {

    protected lateinit var dialogBuilder: DialogFactory

    protected lateinit var localizationUtils: LocalizationUtils

    protected lateinit var resourceProvider: ResourceHelper

    protected lateinit var colorScheme: JobsProvider

    // The first tab selection is triggered by setup, not by the user
    private var firstTabSelection = true

    /**
     * Created on first access and scoped to this fragment, so later calls, including those from
     * NavigateToMenuListener, reuse one instance.
     */
    internal val viewModel: RunListScreenViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(RunListScreenViewModel::class.java)
    }

    override fun getToolbar(): Toolbar? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.f_jobs_list_screen,
            container,
            false
        )
    }

    /**
     * Paints the toolbar and tab strip with the same color resource and resets the title, keeping
     * both bars in step on every connection change.
     */
    private fun styleToolbar(@ColorRes color: Int) {
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            resourceProvider.getColor(color)
        )
        requireView().findViewById<Toolbar>(R.id.toolbar).title = localizationUtils.getString(
            R.string.run_list_screen_title
        )
        requireView().findViewById<TabLayout>(R.id.tabHost).setBackgroundColor(
            resourceProvider.getColor(color)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so job collection starts again each time the screen returns to the
        // foreground.
        launchJob { viewModel.collectJobs() }
        viewModel.logOpenRunsScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackHandler()
        registerLoginListener()

        // Observers are attached last, after the refresh layout, pager, tabs and toolbar they
        // update have been set up.
        setupPager()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun registerBackHandler() {
        // Back press sends the whole task to the background instead of leaving this screen; the
        // callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().moveTaskToBack(true)
        }
    }

    private fun observeViewModel() {
        // Loading state drives the refresh spinner, connection state restyles the toolbar, and
        // schedule events open a dialog.
        viewModel.loading.observe(viewLifecycleOwner,
            Observer { isLoading: Boolean -> requireView().findViewById<SwipeRefreshLayout>(
                R.id.layoutRefresh).isRefreshing = isLoading }
        )
        viewModel.scheduleChangeEvent
            .observe(viewLifecycleOwner, Observer { t -> showEventDialog(t) })
        viewModel.connected
            .observe(viewLifecycleOwner, Observer { isConnected: Boolean ->
                updateConnectionState(
                    isConnected
                )
            })
    }

    /**
     * The menu icon's click goes to NavigateToMenuListener, which logs it and opens the menu.
     */
    private fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_menu
        )
        toolbar.title = localizationUtils.getString(R.string.run_list_screen_title)
        toolbar.setNavigationOnClickListener(
            NavigateToMenuListener(
                toolbar,
                this@RunListScreenFragment
            )
        )
    }

    private fun setupPager() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.layoutRefresh).setOnRefreshListener {
            viewModel.refresh()
        }
        val pagerAdapter = RunListPagerAdapter(childFragmentManager, localizationUtils)

        val viewPager: ViewPager = requireView().findViewById(R.id.pager)
        val tabLayout: TabLayout = requireView().findViewById(R.id.tabHost)

        // Keeps the tab indicator following swipes while limiting pull-to-refresh to the first
        // page; elsewhere it stays enabled only during a running refresh, so position 1 with no
        // refresh disables it.
        viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            override fun onPageSelected(position: Int) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.layoutRefresh).isEnabled =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.layoutRefresh).isRefreshing || position == 0
            }
        })
        viewPager.adapter = pagerAdapter
        tabLayout.setTabSelectedListener { tab ->
            if (firstTabSelection) {
                firstTabSelection = false
            } else {
                // Positions other than 0 and 1 trigger nothing.
                when (tab.position) {
                    0 -> viewModel.onCurrentRunTabClick()
                    1 -> viewModel.onHistoryRunTabClick()
                }
            }
        }
        // Runs after the adapter is set so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.pager))
        setupToolbar()
    }

    private fun updateConnectionState(isConnected: Boolean) {
        // Toolbar styling needs a context for resources; the offline banner updates either way,
        // shown only when disconnected.
        if (context != null) {
            // The view model's value is used as a color resource for the toolbar and tabs.
            styleToolbar(viewModel.getConnectionIcon(isConnected))
        }
        requireView().findViewById<Toolbar>(R.id.toolbarNoInternetConnection).visibility =
            if (!isConnected) View.VISIBLE else View.GONE
    }

    private fun registerLoginListener() {
        // Retries only when the login result carries true; a missing flag reads as false and is
        // ignored.
        setFragmentResultListener("login_successful") { _, bundle ->
            if (bundle.getBoolean("result_login_successful")) {
                viewModel.retry()
            }
        }
    }

    private fun showEventDialog(type: AlertType) {
        // Requires the fragment to be attached to an activity; otherwise the non-null assertion
        // throws.
        val fragmentManager = activity?.supportFragmentManager!!

        val actionListener = DismissDialogListener(fragmentManager)
        // New runs and schedule updates get a plain message closed by DismissDialogListener; a
        // deleted route gets a no-op listener; any other type shows the unknown error dialog.
        val options = when (type) {
            AlertType.NEW_RUN -> dialogBuilder.plainMessageDialog(
                R.string.new_run,
                actionListener
            )
            AlertType.SCHEDULE_CHANGED -> dialogBuilder.plainMessageDialog(
                R.string.msg_schedule_updated_title,
                actionListener
            )
            AlertType.ROUTE_DELETED -> dialogBuilder.routeDeletedDialog(NoOpClickListener)
            else -> dialogBuilder.unknownErrorDialog(actionListener)
        }
        // The tag must match the one DismissDialogListener looks up, or its cast fails.
        BaseDialog.newInstance(options).show(fragmentManager, "_dialog")
    }
}
