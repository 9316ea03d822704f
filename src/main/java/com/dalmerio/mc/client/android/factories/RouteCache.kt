package com.dalmerio.mc.client.android.factories

import android.location.Location
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.http.model.Point
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Routes are cached by reference for the life of this instance. A cached entry, even an empty one,
 * is never fetched again.
 */
class RouteCache(private val httpClient: HttpClient,
                 private val locationProvider: LocationProvider) {

    private val routes = HashMap<String, List<Point>>()
    private val originName = ""

    /**
     * The route runs from the last known location to the point. With no location yet, nothing is
     * stored, so an empty route is returned and a later call tries again.
     */
    private fun fetchRoutePoint(record: RoutePointRecord) {
        val origin = locationProvider.getLastLocation() ?: return
        val points = listOf(
                Point(originName, origin.latitude, origin.longitude),
                record.routePointEntity.point
        )
        // an empty route is cached when the request fails
        val route = httpClient.getRoute(points).onErrorReturnItem(emptyList()).blockingFirst()
        routes[record.routePointEntity.reference] = route
    }

    private fun fetchRoute(record: RouteRecord) {
        val points = record.routePoints.map { it.routePointEntity.point }
        // an empty route is cached when the request fails
        val route = httpClient.getRoute(points).onErrorReturnItem(emptyList()).blockingFirst()
        routes[record.routeEntity.reference] = route
    }

    fun getRouteForRoutePoint(routePointRecord: RoutePointRecord): Single<List<Point>> {
        return Single.fromCallable(Callable {
            if (!routes.containsKey(routePointRecord.routePointEntity.reference)) {
                fetchRoutePoint(routePointRecord)
            }
            return@Callable routes[routePointRecord.routePointEntity.reference] ?: emptyList<Point>()
        })
    }

    fun getRouteForRoute(routeRecord: RouteRecord): Single<List<Point>> {
        return Single.fromCallable(Callable {
            if (!routes.containsKey(routeRecord.routeEntity.reference)) {
                fetchRoute(routeRecord)
            }
            return@Callable routes[routeRecord.routeEntity.reference]
        })
    }
}
