package com.dalmerio.mc.client.android.util

import androidx.arch.core.util.Function
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.model.OrderUiStatus

internal object ActiveRoutesMapper : Function<List<RouteEntity>, List<RouteEntity>> {
    override fun apply(routes: List<RouteEntity>): List<RouteEntity> {
        // Only these four statuses count as active; any other status, including one added to
        // OrderUiStatus later, drops the route.
        val drivingRoutes = routes.filter {
            it.uiStatus == OrderUiStatus.DRIVING
                    || it.uiStatus == OrderUiStatus.IN_PROGRESS
                    || it.uiStatus == OrderUiStatus.ARRIVED
                    || it.uiStatus == OrderUiStatus.UPDATED
        }
        return drivingRoutes
    }
}
