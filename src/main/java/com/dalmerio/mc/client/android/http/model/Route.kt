/*
 * Describes a planned route with its timing, load and ordered points, and turns it into a
 * RouteRecord that holds a RouteEntity plus one record per point. Point order matters: the first
 * and last points give the start and end locations, and each point's index is passed on when it
 * becomes a record.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.model.OrderUiStatus
import java.util.Date

data class Route(
    val reference: String,
    val localShiftDate: String,
    val number: Int,
    val drivingTime: Long,
    val loadingStartTime: Date,
    val loadingFinishTime: Date,
    val loadingDuration: Long,
    val unloadingStartTime: Date,
    val unloadingFinishTime: Date,
    val unloadingDuration: Long,
    val load: Double,
    val volume: Double,
    val distance: Double,
    var routePoints: List<RoutePoint>
) {
    /**
     * The entity always starts as OrderUiStatus.NEW, whatever the route holds.
     */
    private fun toEntity() = RouteEntity(
        reference,
        localShiftDate,
        number,
        drivingTime,
        loadingStartTime,
        loadingFinishTime,
        loadingDuration,
        unloadingStartTime,
        unloadingFinishTime,
        unloadingDuration,
        load,
        volume,
        distance,
        OrderUiStatus.NEW
    )

    /**
     * Throws IndexOutOfBoundsException when routePoints is empty; findEndLocation does the same.
     */
    fun findStartLocation() = routePoints[0].point

    /**
     * Returns null when no point has the DEPOT type.
     */
    fun findDepotLocation() = routePoints.firstOrNull { it.pointType == RoutePointType.DEPOT }?.point

    fun findEndLocation() = routePoints[routePoints.size - 1].point

    fun toRecord(): RouteRecord {
        val routeRecord = RouteRecord(toEntity())
        // The list index i becomes each point's position in its record, next to the route
        // reference.
        routeRecord.routePoints = routePoints.mapIndexed { i, rp -> rp.toRecord(reference, i) }
        return routeRecord
    }
}
