/*
 * Draws route data onto one GoogleMap and holds on to what it drew, so each redraw replaces the
 * last. It tracks every marker it adds and the single polyline, and clears them before new ones go
 * on. showMarkers also swaps the map's marker click listener and load callback. That way the
 * camera fits all markers once the map has loaded, and marker taps report their titles.
 */
package com.dalmerio.mc.client.android.inject.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.util.applyDarkMapStyle

/**
 * Suppresses the lint check on location-permission calls such as setMyLocationEnabled; the class
 * does not request the permission itself.
 */
@SuppressLint("MissingPermission")
class MapRouteRenderer(private val context: Context,
                       private val map: GoogleMap)
{
    private val markers: MutableList<Marker> = ArrayList()
    private var polyline: Polyline? = null

    /**
     * Removes each marker from the map and then empties the list, so the list and the map stay in
     * step.
     */
    private fun clearMarkers() {
        for (m in markers) {
            m.remove()
        }
        markers.clear()
    }

    init {
        // Styling and the location layer are set once, when the renderer is built for its map.
        applyDarkMapStyle(map, context)
        map.setMyLocationEnabled(true)
        val settings = map.uiSettings
        settings.setMyLocationButtonEnabled(false)
    }

    fun showLocation(location: Location?) {

        if (location != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            map.moveCamera(cameraUpdate)
        } else {
            // Unlike centerCamera, this method tells the user about a null location instead of
            // ignoring it.
            Toast.makeText(context, "No current location found", Toast.LENGTH_SHORT).show()
        }
    }

    fun drawPolyline(lines: PolylineOptions) {
        // Only one route line is kept: the previous one is removed before the new one is added.
        polyline?.remove()
        polyline = map.addPolyline(lines)
        // Applied after adding, so this color overrides any color set in the options.
        polyline?.setColor(context.getColor(R.color.google_polyline_color))
    }


    fun showMarkers(listMarkerOptions: List<MarkerOptions>, markerClick: (screenText: String) -> Unit) {

        clearMarkers()

        // An empty list then keeps the camera. It also avoids building bounds from no points, which
        // LatLngBounds.Builder rejects.
        if (listMarkerOptions.isEmpty()) return

        var cameraUpdate: CameraUpdate?

        var newMarker: Marker?
        val bounds: LatLngBounds?
        val builder = LatLngBounds.Builder()

        var i: Int
        val tSize = listMarkerOptions.size
        i = 0
        while (i < tSize)
        {
            newMarker = map.addMarker(listMarkerOptions[i])
            markers.add(newMarker!!)
            // Each marker position widens the bounds, so the final box contains all markers.
            builder.include(listMarkerOptions[i].getPosition())
            ++i
        }

        bounds = builder.build()

        // newLatLngBounds with padding needs a laid-out map, which is why the update waits for
        // onMapLoaded; map_padding keeps edge markers off the border.
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, context.resources.getDimensionPixelSize(R.dimen.map_padding))

        map.setOnMarkerClickListener(MarkerTitleClickListener(markerClick))

        // The bounds update is not applied here; BoundsCameraOnLoadListener applies it in onMapLoaded().
        map.setOnMapLoadedCallback(BoundsCameraOnLoadListener(map, markerClick, cameraUpdate))
    }

    fun centerCamera(location: Location?) {
        if (location != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            map.moveCamera(cameraUpdate)
        }
    }

    private class MarkerTitleClickListener(
            private val markerClick: (String) -> Unit
    ) : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            // marker.title is a platform type, so a marker without a title throws when assigned to
            // this non-null String.
            val title: String = marker.title
            markerClick.invoke(title)
            // Returning true suppresses the default info window and camera move.
            return true
        }
    }

    private class BoundsCameraOnLoadListener(
            private val map: GoogleMap,
            private val markerClick: (String) -> Unit,
            private val cameraUpdate: CameraUpdate?
    ) : GoogleMap.OnMapLoadedCallback {
        override fun onMapLoaded() {
            // Moves without animation to the bounds built by the latest showMarkers call.
            map.moveCamera(cameraUpdate)
        }
    }
}
