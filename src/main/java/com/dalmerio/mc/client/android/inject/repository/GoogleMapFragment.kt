/*
 * Shows an order's route on an embedded Google map. When the view is created and all three
 * references are set, the order, route point and route references go to the view model. A child
 * SupportMapFragment is then found or added and asked for the map. onMapReady builds the
 * MapRouteRenderer. On an expanded screen it then asks the view model for the route or point and
 * observes the location, polyline and marker data for as long as the view lives. The observers
 * draw through mapRenderer, which stays null until the map is ready, so every drawing call on it
 * is null-safe.
 */
package com.dalmerio.mc.client.android.inject.repository

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.mapdetails.base.MapDetailsBaseFragment
import com.dalmerio.mc.client.android.mapdetails.base.OrderDetailsBaseFragment

class GoogleMapFragment :
        OrderDetailsBaseFragment(),
        OnMapReadyCallback {

    private var mapRenderer: MapRouteRenderer? = null
    /**
     * Built lazily through viewModelFactory; ViewModelProviders hands back the same instance for
     * this fragment across configuration changes.
     */
    private val viewModel: GoogleRouteMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[GoogleRouteMapViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.google_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // selectOrder needs all three references; if any one is null the call is skipped and the
        // map still starts.
        orderReference?.let {
            routePointReference?.let { routePointReference ->
                routeReference?.let { routeReference ->
                    viewModel.selectOrder(it, routePointReference, routeReference)
                }
            }
        }

        initMapFragment()
    }

    override fun onLocationUpdated(location: Location?) {
        location?.let {
            mapRenderer?.showLocation(it)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // A map replaced by the order screen before it was ready is no longer attached.
        if (!isAdded) return

        mapRenderer = MapRouteRenderer(requireContext(), map = map)

        // Caps zoom at 15 until the map has loaded, and CameraZoomOnLoadListener then raises the
        // cap to 20. If showMarkers runs before the load, its own load callback takes that one's
        // place.
        map.setMaxZoomPreference(MAP_INITIAL_ZOOM)

        map.setMyLocationEnabled(true)
        val settings = map.uiSettings
        settings.setMyLocationButtonEnabled(false)
        map.setOnMapLoadedCallback(CameraZoomOnLoadListener(map))
        // Consumes marker taps until showMarkers installs a listener that forwards marker titles
        // to clickCallback.
        map.setOnMarkerClickListener(MarkerClickConsumer)

        // Observers are attached here rather than in onViewCreated, so their first values arrive
        // after mapRenderer exists. With expanded null, nothing is requested or drawn.
        expanded?.let {
            val viewModel = viewModel
            viewModel.requestRouteOrPoint(it, routeReference, routePointReference)
            viewModel.location.observe(viewLifecycleOwner, LocationObserver(this))
            viewModel.polyline.observe(viewLifecycleOwner, PolylineObserver(this))
            viewModel.routeMarkers.observe(viewLifecycleOwner, RouteMarkersObserver(this))
        }
    }

    private class LocationObserver(
            private val fragment: GoogleMapFragment
    ) : Observer<Location?> {
        override fun onChanged(location: Location?) {
            // Posting to the map frame runs the camera move on the view's message queue after the
            // current update; centerCamera ignores a null location.
            fragment.requireView().findViewById<FrameLayout>(R.id.mapFrame).post(
                LocationPostRunnable(location, this)
            )
        }

        private class LocationPostRunnable(
                private val location: Location?,
                private val observer: LocationObserver
        ) : Runnable {
            override fun run() {
                observer.fragment.mapRenderer?.centerCamera(location)
            }
        }
    }

    private class PolylineObserver(
            private val fragment: GoogleMapFragment
    ) : Observer<PolylineOptions> {
        override fun onChanged(polyline: PolylineOptions) {
            // Uses the same deferred post as locations; drawPolyline replaces any earlier route
            // line.
            fragment.requireView().findViewById<FrameLayout>(R.id.mapFrame).post(
                PolylinePostRunnable(polyline, this)
            )
        }

        private class PolylinePostRunnable(
                private val polylineOptions: PolylineOptions,
                private val observer: PolylineObserver
        ) : Runnable {
            override fun run() {
                observer.fragment.mapRenderer?.drawPolyline(polylineOptions)
            }
        }
    }

    private class RouteMarkersObserver(
            private val fragment: GoogleMapFragment
    ) : Observer<List<MarkerOptions>> {
        override fun onChanged(routeMarkers: List<MarkerOptions>) {
            // Markers are drawn at once rather than posted; tapping one hands its title to
            // clickCallback.
            fragment.mapRenderer?.showMarkers(routeMarkers) { fragment.clickCallback?.invoke(it) }
        }
    }

    private class CameraZoomOnLoadListener(
            private val map: GoogleMap
    ) : GoogleMap.OnMapLoadedCallback {
        override fun onMapLoaded() {
            // Raises the cap from the initial 15 to 20 once the first render finishes.
            map.setMaxZoomPreference(MAP_ZOOM)
        }
    }

    private object MarkerClickConsumer : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            // Returning true marks the click as handled, so the map skips its default marker
            // behaviour.
            return true
        }
    }

    private fun initMapFragment() {
        // Reusing the tagged fragment keeps a restored child fragment manager from stacking a
        // second map in map_container.
        var mapFragment = childFragmentManager.findFragmentByTag(MapDetailsBaseFragment.mapFragmentTag) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.map_container, mapFragment, MapDetailsBaseFragment.mapFragmentTag)
            transaction.commit()
        }
        // commit() is asynchronous, but getMapAsync can be called on the new instance right away;
        // the callback fires once the map exists.
        mapFragment!!.getMapAsync(this)
    }

    companion object {
        private const val MAP_ZOOM = 20F
        private const val MAP_INITIAL_ZOOM = 15F
    }
}
