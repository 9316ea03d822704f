package com.dalmerio.mc.client.android.util

import androidx.arch.core.util.Function
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.model.OrderStatus2

internal object ActiveRoutesMapper : Function<List<RouteEntity>, List<RouteEntity>> {
    override fun apply(routes: List<RouteEntity>): List<RouteEntity> {
        // Only these four statuses count as active; any other status, including one added to
        // OrderStatus2 later, drops the route.
        val drivingRoutes = routes.filter {
            it.uiStatus == OrderStatus2.DRIVING
                    || it.uiStatus == OrderStatus2.IN_PROGRESS
                    || it.uiStatus == OrderStatus2.ARRIVED
                    || it.uiStatus == OrderStatus2.UPDATED
        }
        return drivingRoutes
    }
}
