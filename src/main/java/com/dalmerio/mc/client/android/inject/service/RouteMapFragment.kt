/*
 * Shows an osmdroid map for an order's route, drawing the route line and point markers that
 * OsmRouteMapViewModel publishes. When the view is created, the fragment sets up the map, passes
 * the selected order and references to the view model, requests route or point data, and observes
 * two LiveData streams. Each map change is posted to the MapView so it runs on the UI thread. The
 * current route line and marker overlays are kept so the next update can remove them before adding
 * new ones. Location updates pan the camera, and marker taps pass the route point reference to
 * clickCallback.
 */
package com.dalmerio.mc.client.android.inject.service

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.mapdetails.base.OrderDetailsBaseFragment
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarker
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

class RouteMapFragment : OrderDetailsBaseFragment() {

    /**
     * Lazy, so the view model is built on first use from viewModelFactory and scoped to this
     * fragment.
     */
    private val viewModel: OsmRouteMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OsmRouteMapViewModel::class.java)
    }

    /**
     * Holds only the markers this fragment added, so a new marker set replaces them without
     * touching the route line or the location overlay.
     */
    private val markerOverlays = mutableListOf<Overlay>()

    /**
     * Null until the first routeOptions value arrives, so the first swap has no earlier line to
     * take off.
     */
    private var routeLine: Polyline? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.osm_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()
        // selectOrder runs only when the order, route point and route references are all non-null.
        orderReference?.let { order ->
            if (routePointReference != null && routeReference != null) {
                viewModel.selectOrder(order, routePointReference!!, routeReference!!)
            }
        }

        // Data is requested and observed only when expanded is non-null; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        expanded?.let { e ->
            viewModel.requestRouteOrPoint(e, routeReference, routePointReference)

            viewModel.routeOptions.observe(viewLifecycleOwner,Observer { p -> onRouteOptionsChanged(p) } )
            viewModel.markers.observe(viewLifecycleOwner,Observer { m -> onRouteMarkersChanged(m) })
        }
    }

    override fun onLocationUpdated(location: Location?) {
        if (location != null)
            requireView().findViewById<MapView>(R.id.map_osm).controller.animateTo(GeoPoint(location.latitude, location.longitude))
    }

    private fun initMap() {
        // The osmdroid configuration is loaded from the default shared preferences before the map
        // is set up.
        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(requireContext()))
        view?.findViewById<MapView>(R.id.map_osm)?.let { map ->
            map.setTileSource(defaultTileSource)
            map.setMultiTouchControls(true)
            map.minZoomLevel = 4.0
            // The zoom and the location overlay are both posted, so they apply after initMap
            // returns.
            setZoom(12.5)
        }
        addMyLocationOverlay()
    }

    /**
     * Replaces the old route line and centres on the polyline's first point; for an empty
     * polyline, first() throws and the empty catch leaves the camera where it was.
     */
    private fun onRouteOptionsChanged(polyline: Polyline) =
        view?.findViewById<MapView>(R.id.map_osm)?.post {
            polyline.color = requireContext().getColor(R.color.osm_route_line)
            requireView().findViewById<MapView>(R.id.map_osm).overlays.remove(routeLine)
            routeLine = polyline
            requireView().findViewById<MapView>(R.id.map_osm).overlays.add(polyline)
            try {
                requireView().findViewById<MapView>(R.id.map_osm).controller.animateTo(polyline.points.first())
            } catch (e: Exception) {
            }
        }

    private fun onRouteMarkersChanged(routeMarkers: List<RoutePointMarker>?) {
        // A null list keeps the markers already shown.
        if (routeMarkers == null) return
        view?.findViewById<MapView>(R.id.map_osm)?.let { map ->
            map.post(MarkerOverlayAdder(map, routeMarkers))
        }
    }

    private fun setZoom(zoom: Double) =
        view?.findViewById<MapView>(R.id.map_osm)?.post {
            requireView().findViewById<MapView>(R.id.map_osm).controller.setZoom(zoom)
        }

    private fun addMyLocationOverlay() =
        view?.findViewById<MapView>(R.id.map_osm)?.post {
            // Adds a blue-dot overlay fed by the device GPS provider and starts location updates.
            val overlay = MyLocationNewOverlay(GpsMyLocationProvider(context), requireView().findViewById<MapView>(R.id.map_osm))
            overlay.enableMyLocation()
            requireView().findViewById<MapView>(R.id.map_osm).overlays.add(overlay)
        }

    override fun onResume() {
        super.onResume()
        // The MapView follows the fragment's resume and pause so its own resources start and stop
        // with it.
        requireView().findViewById<MapView>(R.id.map_osm).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.map_osm).onPause()
    }


    private inner class MarkerOverlayAdder(private val mapView: MapView, private val markers: List<RoutePointMarker>): Runnable {
        override fun run() {
            // Removes the previous marker set before building the new one, so markers never pile
            // up across updates.
            mapView.overlays.removeAll(markerOverlays)
            markerOverlays.clear()
            markers.forEach { marker ->
                val overlay = viewModel.createMarkerOverlay(mapView, marker)
                // Each listener holds its own marker, so a tap reports that marker's route point
                // reference.
                overlay.setOnMarkerClickListener(MarkerClickListener(marker))
                mapView.overlays.add(overlay)
                markerOverlays.add(overlay)
            }
            // After all markers are added, the camera centres on the first marker in list order; an
            // empty list only takes the old markers off.
            markers.firstOrNull()?.let { mapView.controller.animateTo(GeoPoint(it.lat, it.lon)) } ?: mapView.invalidate()
        }

        private inner class MarkerClickListener(private val marker: RoutePointMarker) : Marker.OnMarkerClickListener {
            override fun onMarkerClick(overlay: Marker?, mapView: MapView?): Boolean {
                clickCallback?.let {
                    it(marker.routePointReference)
                }
                // Returning true consumes the tap, so osmdroid's default marker handling does not
                // run.
                return true
            }
        }
    }

    companion object {
        /**
         * A single tile source shared by every instance of the fragment.
         */
        private val defaultTileSource: ITileSource = TileSourceFactory.DEFAULT_TILE_SOURCE
    }
}
