/*
 * Shows one run on a map, with its totals in a bottom sheet, and takes all of its data from
 * MapRunViewModel. onViewCreated passes the route reference from the navigation args to the view
 * model, then subscribes to its LiveData. The map fragment is created only when the view model
 * emits the configured map provider. A route point tapped on the map goes to selectRoutePoint,
 * comes back as routePointEvents, and the view model turns it into a navigation action. Every
 * observer uses viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dispatch.BottomSheetRotationCallback
import com.dalmerio.mc.client.android.mapdetails.base.MapDetailsBaseFragment
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider
import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment
import com.dalmerio.mc.client.android.inject.service.RouteMapFragment
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setTextOrHide

class MapRunDetailsFragment : MapDetailsBaseFragment() {

    /**
     * Lazy, so the base class's viewModelFactory is read only on first use; ViewModelProvider
     * scoped to this fragment returns the same instance when the view is recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MapRunViewModel::class.java)
    }

    private val args: MapRunDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_map_run_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before the observers are attached and still works, because the map provider is
        // sent with postValue, which delivers on a later main-thread pass. It also logs an
        // analytics event every time the view is created.
        viewModel.loadRoute(args.routeReference)

        observeCounts()
        setupBottomSheet()
        setupOrderButton()
        observeViewModel()
    }

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    private fun attachMapFragment(mapFragment: Fragment) {
        childFragmentManager.beginTransaction()
            .add(R.id.map_container, mapFragment).commit()
    }

    private fun observeCounts() {
        viewModel.ordersText.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_count_orders).text = it
        }

        viewModel.distanceText.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_distance).text = it
        }

        viewModel.totalTimeText.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_time).text = it
        }
    }

    /**
     * The visibility button toggles the sheet between expanded and collapsed. In any other state,
     * such as dragging or settling, a tap returns from the listener and leaves the state
     * unchanged.
     */
    private fun setupBottomSheet() {
        view?.findViewById<ConstraintLayout>(R.id.bottom_sheet)
            ?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply { addBottomSheetCallback(BottomSheetRotationCallback()) }
                    .also { behavior ->
                        sheet.findViewById<ImageButton>(R.id.btn_bottom_sheet_visibility).setOnLoggedClickListener{
                            behavior.state = when (behavior.state) {
                                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                                BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                                else -> return@setOnLoggedClickListener
                            }
                        }
                    }
            }
    }

    /**
     * Picks the map fragment for the provider and stores it in the base class's orderDetails so
     * that location updates can reach it. It then wires the fragment's route-point callback to
     * selectRoutePoint before adding it to map_container.
     */
    private fun setupMap(mapProvider: MapProvider) {
        orderDetails = when (mapProvider) {
            MapProvider.OPEN_STREET_MAP -> RouteMapFragment()
            MapProvider.GOOGLE -> GoogleMapFragment()
        }

        orderDetails?.bindExpandedOrderDetails("", "", args.routeReference) {
            routePointReference -> viewModel.selectRoutePoint(routePointReference)
        }
        setupButtons()
        attachMapFragment(orderDetails!!)
    }

    /**
     * The order-visibility and my-location buttons are made visible only here, so they appear once
     * a map exists. My-location asks the view model for the last known location, which comes back
     * through locationEvents.
     */
    private fun setupButtons() {
        view?.findViewById<ImageButton>(R.id.btn_order_visibility)?.isVisible = true
        view?.findViewById<ImageButton>(R.id.btn_my_location)?.apply {
            isVisible = true
            setOnLoggedClickListener { viewModel.requestCurrentLocation() }
        }
    }

    private fun setupOrderButton() {
        requireView().findViewById<ImageButton>(R.id.btn_order_visibility).setOnLoggedClickListener {
            val bottomSheetRunDetailsVisibility = VisibilityFragment.newInstance()
            bottomSheetRunDetailsVisibility.show(childFragmentManager, MapDetailsBaseFragment.detailsTag)
        }
    }


    private fun observeViewModel() {
        viewModel.directionText.observe(viewLifecycleOwner) {
            view?.findViewById<TextView>(R.id.text_direction)?.text = it
        }

        viewModel.summaryText.observe(viewLifecycleOwner) {
            view?.findViewById<TextView>(R.id.text_summary)?.text = it
        }

        viewModel.secondLabel.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.text_breaks_list).setTextOrHide(it)
        }

        // Sends the point picked on the map back into the view model, which turns it into a
        // navigation target.
        viewModel.routePointEvents.observe(viewLifecycleOwner) { routePoint ->
            viewModel.onRoutePointSelected(routePoint)
        }

        viewModel.navigationLive.observe(viewLifecycleOwner) { navigationInfo ->
            findNavController().handleNavigation(navigationInfo)
        }

        viewModel.mapProviderEvents.observe(viewLifecycleOwner) { mapProvider ->
            setupMap(mapProvider)
        }

        viewModel.locationEvents.observe(viewLifecycleOwner) { location ->
            orderDetails?.onLocationUpdated(location)
        }

        // A null label hides its icon, its text and the bottom-sheet toggle button together; any
        // non-null text shows all three.
        viewModel.firstLabel.observe(viewLifecycleOwner) {
            view?.findViewById<ImageView>(R.id.image_first_label)?.isVisible = it != null
            view?.findViewById<TextView>(R.id.text_first_label)?.run {
                isVisible = it != null
                text = it
            }
            view?.findViewById<ImageButton>(R.id.btn_bottom_sheet_visibility)?.isVisible = it != null
        }
    }
}
