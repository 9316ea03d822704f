/*
 * Turns the base view model's route data into Google Maps drawing objects. The point list becomes
 * PolylineOptions through a LiveData map. A MediatorLiveData merges the visibility filter, the
 * triggered route and the selected route point into one list of MarkerOptions. A route or filter
 * change rebuilds markers for every route point that passes the active filters, while a route
 * point change builds markers for that single point. Whichever source fires last sets the list,
 * and the sources feed the mediator only while it has an active observer.
 */
package com.dalmerio.mc.client.android.inject.repository

import android.content.SharedPreferences
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.factories.RouteCache
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.mapdetails.base.RouteMapViewModel
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import com.dalmerio.mc.client.android.util.ObservableLiveData
import com.dalmerio.mc.client.android.util.RouteFilters

class GoogleRouteMapViewModel(mxDb: MxDb,
                              locationProvider: LocationProvider,
                              routesRepository: RouteRepository,
                              mapMarkerFactory: RoutePointMarkerFactory,
                              geoRouteProvider: RouteCache,
                              sharedPreferences: SharedPreferences,
                              settings: AppSettings
) : RouteMapViewModel (
    mxDb = mxDb,
    locationProvider = locationProvider,
    routesRepository = routesRepository,
    mapMarkerFactory = mapMarkerFactory,
    geoRouteProvider = geoRouteProvider,
    sharedPreferences = sharedPreferences,
    settings = settings
        ) {

    /**
     * Rebuilt for each new point list; the mapper needs the list and each of its entries to be
     * non-null.
     */
    private val polylineData: LiveData<PolylineOptions> = polylines.map(PointsToPolylineMapper::apply)
    private val routeMarkersData: LiveData<List<MarkerOptions>>

    init {

        // Observe changes in any of the data sources that should trigger route markers update
        val mediator = MediatorLiveData<List<MarkerOptions>>()

        // Both sources ignore the value they emit and rebuild from triggeredRouteRecord, so a
        // filter change redraws the current route.
        addRouteSource(mediator, visibilityFilter)
        addRouteSource(mediator, triggeredRouteRecord)
        // routePointRecord is passed twice: its changes trigger the rebuild, and its current value
        // is what gets drawn.
        mediator.addListRoutePointGoogleMarkerSource(routePointRecord, routePointRecord)

        routeMarkersData = mediator
    }

    val polyline: LiveData<PolylineOptions>  get() = polylineData

    val routeMarkers: LiveData<List<MarkerOptions>>  get() = routeMarkersData

    private fun buildPointMarkers(routePointRecord: RoutePointRecord,
                                  filters: List<FilterType>): List<MarkerOptions>
    {
        // Runs the single point through the same filters as a route, so a point the filters drop
        // gives an empty list, which clears the markers on screen.
        return RouteFilters.filterRoutePoints(listOf(routePointRecord), filters, true)
            .map({ routePoint -> mapMarkerFactory.toMarkerOptions(routePoint, filters) })
    }

    fun MediatorLiveData<List<MarkerOptions>>.addListRoutePointGoogleMarkerSource(source: LiveData<out Any>,
                                                                                  secondSource: ObservableLiveData<RoutePointRecord>)
    {
        addSource(source, Observer<Any> { _ ->
            val routePoint: RoutePointRecord = secondSource.value ?: return@Observer
            value = buildPointMarkers(routePoint, getActiveFilters())
        })
    }

    private fun addRouteSource(mediator: MediatorLiveData<List<MarkerOptions>>, source: LiveData<*>)
    {
        mediator.addSource(source, Observer<Any?> { _ ->
            val route: RouteRecord? = triggeredRouteRecord.value
            // With no route set, the mediator keeps its last value.
            if (route != null) {
                mediator.value = buildRouteMarkers(route, getActiveFilters())
            }
        })
    }

    private fun buildRouteMarkers(routeRecord: RouteRecord, filters: List<FilterType>): List<MarkerOptions>
    {
        return RouteFilters.filterRoutePoints(routeRecord.routePoints, filters, true)
            .map({ routePoint -> mapMarkerFactory.toMarkerOptions(routePoint, filters) })
    }

    private object PointsToPolylineMapper : Function<List<Point?>?, PolylineOptions> {
        override fun apply(input: List<Point?>?): PolylineOptions {
            val po = PolylineOptions()
            // Points are added in list order, so the line follows the list; a null list or a null
            // point throws NullPointerException.
            for (point in input!!) {
                po.add(LatLng(point!!.lat, point.lon))
            }
            return po
        }
    }
}
