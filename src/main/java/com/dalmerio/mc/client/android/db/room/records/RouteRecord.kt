/*
 * Wraps a route entity with its route point records and gives route-wide counts per filter. Points
 * are stored as set and sorted on read, so equality ignores the order they were set in.
 */
package com.dalmerio.mc.client.android.db.room.records

import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType

class RouteRecord(
    var routeEntity: RouteEntity
) {
    private var unsortedRoutePoints: List<RoutePointRecord> = mutableListOf()

    // Always handed out ordered by the route point's server position
    var routePoints: List<RoutePointRecord>
        get() = unsortedRoutePoints.sortedBy { it.routePointEntity.serverPosition }
        set(value) {
            unsortedRoutePoints = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteRecord

        if (routeEntity != other.routeEntity) return false
        if (routePoints != other.routePoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = routeEntity.hashCode()
        result = 31 * result + routePoints.hashCode()
        return result
    }

    /**
     * Adds up each point's count for the filter. For example, points counting 2 and 3 give 5, and
     * a route with no points gives 0.
     */
    fun getCount(filterType: FilterType): Int {
        return routePoints.sumBy { it.getOrderCountWithFilter(filterType) }
    }
}
