/*
 * Turns a route point received over HTTP into a database record: first its entity, then one
 * allocation record for each allocation, linked through the entity's reference.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.model.OrderUiStatus
import java.util.Date

data class RoutePoint(
    val pointType: RoutePointType?,
    val point: Point,
    val distanceTo: Double,
    val drivingTimeTo: Long?,
    val planDepartureTime: Date,
    val planArrivalTime: Date,
    val allocations: List<Allocation>?
) {
    private fun toEntity(routeReference: String, serverPosition: Int): RoutePointEntity {
        val type = pointType ?: RoutePointType.UNKNOWN
        // The reference joins the point's string form, the route reference, the type string and
        // the arrival time, so a null type is first replaced with UNKNOWN.
        return RoutePointEntity(
            point.toString() + routeReference + type.type + planArrivalTime.toString(),
            type,
            point,
            distanceTo,
            drivingTimeTo,
            planDepartureTime,
            planArrivalTime,
            routeReference,
            OrderUiStatus.NEW,
            serverPosition
        )
    }

    fun toRecord(routeReference: String, serverPosition: Int): RoutePointRecord {
        val pointRecord = RoutePointRecord(toEntity(routeReference, serverPosition))

        // Allocations are built after the entity so they can use its reference, with their list
        // index as position; a null list gives an empty one.
        pointRecord.allocations = if (allocations != null) {
            ArrayList(allocations.mapIndexed { index, allocation ->
                allocation.toRecord(pointRecord.routePointEntity.reference, index)
            })
        } else ArrayList()

        return pointRecord
    }
}
