/*
 * Keeps only WORK route points whose status is neither CANCELLED nor COMPLETED, preserving input
 * order. RouteFilters applies it to each emission of a route's points, so an empty list in gives
 * an empty list out.
 */
package com.dalmerio.mc.client.android.util

import androidx.arch.core.util.Function
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.model.OrderUiStatus

internal object ActivePointsMapper : Function<List<RoutePointEntity>, List<RoutePointEntity>> {
    override fun apply(routePoints: List<RoutePointEntity>): List<RoutePointEntity> {
        val routePointsWithOrders = routePoints.filter {
            it.uiStatus != OrderUiStatus.CANCELLED && it.uiStatus != OrderUiStatus.COMPLETED
        }.filter {
            it.pointType == RoutePointType.WORK
        }
        return routePointsWithOrders
    }
}
