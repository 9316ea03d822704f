/*
 * Shows a list of orders, a toolbar and an action button, driven by GroupOrderViewModel. When the
 * view is created it asks the view model to load the route from the navigation arguments, wires
 * the list and toolbar, forwards connectivity from the activity view model, and observes
 * navigation and button state. List clicks go to the view model, which emits navigation events
 * that the fragment passes to the nav controller. A checkbox in the options menu toggles
 * visibility through the view model. onResume starts collecting the view model's job channel.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.BaseOrderSheetFragment
import com.dalmerio.mc.client.android.util.ViewUtils
import com.dalmerio.mc.client.android.util.isAndroidOreoOrLater
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import common.gui.kit.setVisible
import javax.inject.Inject
import kotlinx.android.synthetic.main.f_group_order_details.*
import kotlinx.android.synthetic.main.f_group_order_details.view.*

class GroupOrderDetailsFragment : BaseOrderSheetFragment() {

    @Inject
    lateinit var ordersAdapter: NumberedOrderAdapter

    // Resolved on first access with this fragment as its scope. detailsViewModel exposes the same
    // instance to the base class.
    private val viewModel: GroupOrderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GroupOrderViewModel::class.java)
    }
    private val navArgs: GroupOrderDetailsFragmentArgs by navArgs()

    override val detailsViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.f_group_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // orderIndex is also used in setupAdapter to set the adapter's starting position.
        viewModel.loadRoute(
            navArgs.routePointReference,
            navArgs.routeReference,
            navArgs.orderIndex
        )

        setupViews()

        activityViewModel.connected.observe(viewLifecycleOwner, Observer {
            viewModel.reportConnection(it)
        })

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.navigationEventsView.observe(viewLifecycleOwner, Observer {
            findNavController().handleNavigation(it)
        })
        viewModel.buttonEnabledLiveData.observe(viewLifecycleOwner, Observer {
            button_action.isEnabled = it
        })
    }

    private fun setupViews() {
        // All view setup is skipped if the view is null, but the options menu is still enabled.
        view?.let {
            initViews(it)
            setupAdapter(it)
            setupToolbar(it)
            observeEvents()
        }

        setHasOptionsMenu(true)
    }

    override fun getToolbar(): Toolbar? = view?.toolbar

    private fun setupAdapter(view: View?) {
        // On Oreo and later, the activity container and the orders list are prepared through
        // ViewUtils before the adapter is attached.
        if (isAndroidOreoOrLater()) {
            activity?.apply {
                ViewUtils.prepareContainer(findViewById<FrameLayout>(R.id.container_frame), false)
                view?.let { ViewUtils.prepareList(it.orders) }
            }
        }
        // The position comes from the nav arguments before any items arrive.
        ordersAdapter.onPositionChanged(navArgs.orderIndex)
        // Click handling is delegated to the view model, which decides the navigation.
        ordersAdapter.clickListener = { index: Int, order: OrderEntity, routePoint: RoutePointRecord ->
            viewModel.navigateToOrder(index, order, routePoint)
        }
        view?.orders?.adapter = ordersAdapter

        viewModel.canStart.observe(viewLifecycleOwner, Observer {
            view?.prepareButton?.setVisible(it)
        })

        // Each emission replaces all items and redraws the whole list, and the list is hidden when
        // the emission is empty.
        viewModel.activeRoutePoints.observe(viewLifecycleOwner, Observer {
            view?.orders?.setVisible(it.isNotEmpty())
            ordersAdapter.items = it
            ordersAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so collection restarts each time the fragment returns to the
        // foreground.
        launchJob {
            viewModel.collectJobChannel()
        }
    }

    override fun onDestroyView() {
        // The fragment keeps the injected adapter across view recreation. Clearing it here lets
        // the old RecyclerView be released.
        view?.orders?.adapter = null
        super.onDestroyView()
    }

    override fun onPrepare() {
        // Does nothing when orderDetails is null, and passes a no-op callback.
        orderDetails?.let {
            it.bindOrderDetails("", navArgs.routePointReference, navArgs.routeReference, {})
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_group, menu)
        val inactiveVisibility =
            menu.findItem(R.id.inactive_visibility).actionView as AppCompatCheckBox
        // The box is checked before the listener is attached, so this initial state does not call
        // viewModel.setVisible.
        inactiveVisibility.isChecked = true
        inactiveVisibility.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setVisible(isChecked)

        }
        super.onCreateOptionsMenu(menu, inflater)
    }
}
