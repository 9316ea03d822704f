/*
 * Holds the state for the run map screen: the route id set by loadRoute drives every text the
 * screen shows. One-shot events carry the map provider, the device location, a selected route
 * point and navigation targets. Selecting a route point is a round trip: selectRoutePoint works
 * out the point's position in the run and emits it, the fragment passes it back to
 * onRoutePointSelected, and that method emits the navigation target.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator

class MapRunViewModel(
    private val routesRepository: RouteRepository,
    private val settings: AppSettings,
    private val formatUtils: FormatUtils,
    private val locationProvider: LocationProvider,
    private val navigationUtils: RunNavigator,
    private val firebaseAnalyticsLog: AnalyticsLogger
) : ViewModel() {
    val mapProviderEvents = SingleLiveEvent<MapProvider>()
    val routePointEvents = SingleLiveEvent<RoutePointRecord>()
    val locationEvents = SingleLiveEvent<Location>()
    private val navigationEvents = SingleLiveEvent<NavigationInfo>()
    val navigationLive: LiveData<NavigationInfo> = navigationEvents

    private val routeIdInput = MutableLiveData<String>()

    /**
     * switchMap drops the previous repository LiveData whenever a new id arrives, so the derived
     * texts below follow only the latest route and are computed only while observed.
     */
    private val routeLive = routeIdInput.switchMap { id ->
        routesRepository.getRoute(id)
    }

    val ordersText = routeLive.map { route -> formatUtils.countLabel(route) }
    val distanceText = routeLive.map { route -> formatUtils.distanceLabel(route) }
    val totalTimeText = routeLive.map { route -> formatUtils.drivingTimeLabel(route) }
    val firstLabel = routeLive.map { route -> labelsFor(route).first }
    val secondLabel = routeLive.map { route -> labelsFor(route).second }

    val directionText = routeLive.map { route -> formatUtils.runDirectionLabel(route) }
    val summaryText = routeLive.map { route -> formatUtils.runTimeRange(route) }

    fun loadRoute(routeId: String) {
        firebaseAnalyticsLog.logEvent("view_run_on_map")
        routeIdInput.value = routeId
        mapProviderEvents.postValue(settings.mapProvider)
    }
    fun onRoutePointSelected(route: RoutePointRecord) {
        navigationEvents.postValue(navigationUtils.toRoutePoint(route, route.routePointEntity.serverPosition))
    }

    /**
     * If no last location is known, nothing is posted.
     */
    fun requestCurrentLocation() {
        locationProvider.lastLocation?.let { location ->
            locationEvents.postValue(location)
        }
    }

    /**
     * Example: the points have 2, 3 and 1 allocations and the third is selected. The counter goes
     * 1, 3, 6, 7 and stops on the match, so serverPosition becomes 7 - 1 = 6, which is the third
     * point's first allocation after positions 1-2 and 3-5. The position is written into the
     * record held by routeLive.
     */
    fun selectRoutePoint(routePointRef: String) {
        // Position of the point's first allocation within the whole run, counted from 1
        var currentAllocationInRoute = 1
        val selectedRoutePoint = routeLive.value?.routePoints?.firstOrNull { rp ->
            currentAllocationInRoute += rp.allocations.size
            rp.routePointEntity.reference == routePointRef
        }?.apply {
            routePointEntity.serverPosition = currentAllocationInRoute - allocations.size
        }

        // Nothing is emitted if no route has loaded yet, if the reference is not found, or if the
        // point has no allocations.
        if (selectedRoutePoint != null && selectedRoutePoint.allocations.isNotEmpty()) {
            routePointEvents.postValue(selectedRoutePoint)
        }
    }

    // A run has no labels of its own
    private fun labelsFor(route: RouteRecord): Pair<String?, String?> {
        return Pair(null, null)
    }
}
