/*
 * Holds one stop of a route: its type, location, distance and driving time to it, planned arrival
 * and departure, the owning route's reference, a display status and a position. Equality and
 * hashing cover the descriptive fields but not uiStatus or serverPosition.
 */
package com.dalmerio.mc.client.android.db.room.entities

import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.model.OrderUiStatus
import java.util.Date

class RoutePointEntity(
    var reference: String,

    val pointType: RoutePointType,
    val point: Point,
    val distanceTo: Double?,
    val drivingTimeTo: Long?,
    val planDepartureTime: Date,
    val planArrivalTime: Date,
    var routeReference: String,

    var uiStatus: OrderUiStatus,

    var serverPosition: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoutePointEntity

        if (reference != other.reference) return false
        if (pointType != other.pointType) return false
        if (point != other.point) return false
        if (distanceTo != other.distanceTo) return false
        if (drivingTimeTo != other.drivingTimeTo) return false
        if (planDepartureTime != other.planDepartureTime) return false
        if (planArrivalTime != other.planArrivalTime) return false
        if (routeReference != other.routeReference) return false

        return true
    }

    /**
     * Mixes the same eight properties as equals with multiplier 31; null distanceTo or
     * drivingTimeTo adds 0.
     */
    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + pointType.hashCode()
        result = 31 * result + point.hashCode()
        result = 31 * result + (distanceTo?.hashCode() ?: 0)
        result = 31 * result + (drivingTimeTo?.hashCode() ?: 0)
        result = 31 * result + planDepartureTime.hashCode()
        result = 31 * result + planArrivalTime.hashCode()
        result = 31 * result + routeReference.hashCode()
        return result
    }
}
