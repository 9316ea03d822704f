/*
 * Adapts the inherited route map view model to osmdroid. The base class's point list becomes
 * Polyline overlays. The base class's location becomes GeoPoints. Route markers are rebuilt by a
 * mediator fed from the visibility filter and the route records. Markers are published only
 * through routeOptions, so nothing reaches observers before a route line exists.
 * createMarkerOverlay turns one map-independent marker into an osmdroid Marker placed on its
 * coordinate.
 */
package com.dalmerio.mc.client.android.inject.service

import android.content.SharedPreferences
import android.location.Location
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.factories.RouteCache
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.mapdetails.base.RouteMapViewModel
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarker
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory
import com.dalmerio.mc.client.android.util.nonNull
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

@Suppress("PLUGIN_WARNING")
class OsmRouteMapViewModel(mxDb: MxDb, locationProvider: LocationProvider, routesRepository: RouteRepository,
    mapMarkerFactory: RoutePointMarkerFactory, geoRouteProvider: RouteCache, sharedPreferences: SharedPreferences,
    settings: AppSettings, private val resourceProvider: ResourceHelper)
    : RouteMapViewModel(mxDb, locationProvider, routesRepository, mapMarkerFactory,
    geoRouteProvider, sharedPreferences, settings) {

    /**
     * Changes to the visibility filter and the triggered route both rebuild markers from the
     * triggered route; a route point record builds markers for that single point.
     */
    private val routeMarkers: LiveData<List<RoutePointMarker>> = MediatorLiveData<List<RoutePointMarker>>().also {
        it.addListMarkerSource(visibilityFilter, triggeredRouteRecord)
        it.addListMarkerSource(triggeredRouteRecord, triggeredRouteRecord)
        it.addRoutePointListMarkerSource(routePointRecord, routePointRecord)
    }

    /**
     * Each emission of the point list builds a new Polyline object, so observers receive a fresh
     * overlay every time rather than an updated one.
     */
    val routeOptions = polylines.map(PointsToPolylineMapper::apply).nonNull()
    private val currentLocation = location.map(LocationToGeoPointMapper::apply).nonNull()

    // route markers, made reactive
    val markers : LiveData<List<RoutePointMarker>> = routeOptions.switchMap {
        // switchMap drops the previous inner observation whenever a new line arrives and observes
        // routeMarkers again. As a result, markers emit nothing until routeOptions has produced at
        // least one line.
        routeMarkers.nonNull()
    }

    /**
     * Points keep their list order, so the line joins them in sequence.
     */
    private object PointsToPolylineMapper : Function<List<Point>, Polyline> {
        override fun apply(input: List<Point>?): Polyline? {
            // A null list throws at input!!, while an empty list yields a Polyline with no points.
            return Polyline()
                    .also { polyline -> polyline.setPoints(input!!.map { GeoPoint(it.lat, it.lon) }) }
        }
    }

    private object LocationToGeoPointMapper : Function<Location?, GeoPoint?> {
        override fun apply(input: Location?): GeoPoint? {
            // A null location maps to null, which nonNull drops.
            return input?.let {
                GeoPoint(it.latitude, it.longitude)
            }
        }
    }

    /**
     * Builds a new Marker on every call, for example lat 55.75 and lon 37.61 give the position
     * GeoPoint(55.75, 37.61).
     */
    fun createMarkerOverlay(map: MapView, marker: RoutePointMarker): Marker {
        val m = Marker(map)
        m.position = GeoPoint(marker.lat, marker.lon)
        // Converts the already rendered bitmap through ResourceHelper rather than using the
        // optional iconDrawable, so this works when iconDrawable is null.
        m.icon = resourceProvider.bitmapToDrawable(marker.icon)
        // Puts the icon's bottom centre on the coordinate.
        m.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        return m
    }
}
