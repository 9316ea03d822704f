/*
 * Narrows route point records for the run-details screen and exposes active routes and points as
 * LiveData. Each allocation is judged by the status of its first order, converted with
 * toRunDetailsStatus. An allocation with no orders gives a null status, which never matches a
 * filter. The LiveData helpers pass every repository emission through the active-route or
 * active-point mapper.
 */
package com.dalmerio.mc.client.android.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.model.RoutePointAllocation
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.Filter
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterSection
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType

object RouteFilters {
    private fun matchesStatus(
        routePoint: RoutePointRecord,
        filterType: FilterType
    ) = routePoint.allocations.any { allocation ->
        allocation.orders.firstOrNull()?.orderEntity?.uiStatus?.toRunDetailsStatus() == filterType
    }

    fun filterRoutePoints(
        routePoints: List<RoutePointRecord>,
        filterTypes: List<FilterType>,
        showEmptyPoints: Boolean
    ) = mutableListOf<RoutePointRecord>().apply {
        routePoints.forEach { routePoint ->
            val anyMatches = routePoint.allocations.any { allocation ->
                val status = allocation.orders.firstOrNull()?.orderEntity?.uiStatus?.toRunDetailsStatus()
                status in filterTypes
            }
            // With showEmptyPoints set, a DEPOT or BACK_TO_DEPOT point with no allocations is kept
            // even though no status matched.
            val isNavigationFiltersApplied = showEmptyPoints
            val emptyMatches = routePoint.allocations.isEmpty() &&
                    (routePoint.routePointEntity.pointType == RoutePointType.DEPOT ||
                            routePoint.routePointEntity.pointType == RoutePointType.BACK_TO_DEPOT)

            if (anyMatches || (isNavigationFiltersApplied && emptyMatches)) {
                add(routePoint)
            }
        }
    }

    /**
     * Only a FilterSection selects anything, and every other Filter yields an empty list.
     */
    fun filterByFilter(routePoints: List<RoutePointRecord>, filter: Filter): List<RoutePointAllocation> {
        return when (filter) {
            is FilterSection -> {
                val result = mutableListOf<RoutePointAllocation>()
                // Running order number: each route point advances it by its allocation count
                var index = 1
                for (routePoint in routePoints) {
                    if (matchesStatus(routePoint, filter.filterType)) {
                        result.add(RoutePointAllocation(routePoint, index))
                    }
                    // The counter advances for every point, matched or not. With allocation counts
                    // 2, 1 and 3, the points get indexes 1, 3 and 4.
                    index += routePoint.allocations.size
                }
                result
            }

            else -> {
                listOf()
            }
        }
    }

    fun getRoutesLive(routesRepository: RouteRepository): LiveData<List<RouteEntity>> {
        // map runs the mapper on the main thread each time the source emits.
        return routesRepository.getActiveRoutes().map(
            ActiveRoutesMapper::apply
        )
    }

    /**
     * The emitted list holds only WORK points of that route that are not cancelled or completed.
     */
    fun getRoutePointsLive(routesRepository: RouteRepository, routeReference: String): LiveData<List<RoutePointEntity>> {
        return routesRepository.getRoutePoints(routeReference).map(
            ActivePointsMapper::apply
        )
    }
}
