/*
 * Opens a run's map screen from its run details and checks what each map provider draws. The
 * Google test reads markers and polylines of the GoogleMap held by the SupportMapFragment. It
 * toggles the completed-points switch in the visibility sheet and checks that the choice is stored
 * in preferences and restored when the sheet reopens. The OpenStreetMap test sets the account's
 * mapProvider and counts osmdroid overlays instead.
 */
package com.dalmerio.mc.client.android.runs

import androidx.appcompat.widget.SwitchCompat
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment
import com.dalmerio.mc.client.android.inject.service.RouteMapFragment
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

class RunMapTest : RunsTest() {
    private fun openMap() {
        login()
        openRun(0)
        // Either the order text or a non-empty route text shows that the run has loaded, whichever
        // appears first.
        waitUntil("run shown") { shownTexts().contains("ORD-101") || view<android.widget.TextView>(R.id.text_run_route).text.isNotEmpty() }
        click(R.id.container_run_info)
        waitUntil("map screen") { currentDestination == R.id.mapRunDetailsFragment && currentFragment?.view != null }
    }

    private fun switch(id: Int) = fragment(VisibilityFragment::class.java)!!.requireView().findViewById<SwitchCompat>(id)

    @Test
    fun markersAndRouteOnGoogleMapWithKeptVisibilitySwitchesAndMarkerTap() {
        // With ORD-101 closed and completed points hidden by default, only three of the four
        // points get a marker on the Google map.
        setStatuses("ORD-101" to "CLOSED")
        openMap()
        waitUntil("map fragment") { fragment(SupportMapFragment::class.java) != null }
        var map: GoogleMap? = null
        // getMapAsync hands the map over in a callback, so the test keeps it in a variable and
        // polls until it is set.
        fragment(SupportMapFragment::class.java)!!.getMapAsync { map = it }
        waitUntil("markers and route line") { map != null && map!!.markers.size == 3 && map!!.polylines.isNotEmpty() }
        // The route line, taken as the last polyline, is expected to pass through all four points.
        assertEquals("route line through the points", 4, map!!.polylines.last().points.size)
        assertEquals(53.2537, map!!.polylines.last().points.first().latitude, 1e-6)

        click(R.id.btn_order_visibility)
        waitUntil("visibility sheet") { fragment(VisibilityFragment::class.java)?.view != null }
        assertFalse("completed points hidden at first", switch(R.id.switchCompleted).isChecked)
        switch(R.id.switchCompleted).performClick()
        waitUntil("completed point shown") { map!!.markers.size == 4 }
        assertTrue(prefs.getBoolean("order.visibility.completed.on", false))
        // Dismissing and reopening the sheet checks that the switch is read back from the stored
        // preference rather than kept in the old view.
        fragment(VisibilityFragment::class.java)!!.dismiss()
        idle()
        click(R.id.btn_order_visibility)
        waitUntil("visibility sheet again") { fragment(VisibilityFragment::class.java)?.view != null }
        assertTrue("switch kept", switch(R.id.switchCompleted).isChecked)
        switch(R.id.switchCompleted).performClick()
        waitUntil("completed point hidden") { map!!.markers.size == 3 }
        fragment(VisibilityFragment::class.java)!!.dismiss()
        idle()

        // The marker is found by its latitude within 1e-6; it stands for the grouped point, so
        // tapping it opens the group screen.
        map!!.clickMarker(map!!.markers.first { Math.abs(it.position.latitude - 53.1808) < 1e-6 })
        waitUntil("group point opened") { currentDestination == R.id.groupOrderDetailsFragment }
    }

    @Test
    fun openStreetMapWhenTheAccountNamesIt() {
        restartServer { account(it).getAsJsonObject("config").addProperty("mapProvider", "OPENSTREETMAP") }
        openMap()
        waitUntil("osmdroid map") { fragment(RouteMapFragment::class.java)?.view != null }
        assertEquals(null, fragment(GoogleMapFragment::class.java))
        val mapView = fragment(RouteMapFragment::class.java)!!.requireView().findViewById<MapView>(R.id.map_osm)
        waitUntil("markers and route line") {
            // No order is closed in this test, so all four points carry a marker.
            mapView.overlays.filterIsInstance<Marker>().size == 4 && mapView.overlays.any { it is Polyline }
        }
    }
}
