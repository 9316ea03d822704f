/*
 * Maps one row of the allocations table, linking an order to a route point along with shift and
 * job times, and defines equality over its key and time fields.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

/**
 * The composite key allows one row per order and route point pair, and the separate indexes speed
 * lookups by either side alone.
 */
@Entity(
    tableName = "allocations",
    primaryKeys = ["orderReference", "routePointReference"],
    indices = [
        Index("orderReference"),
        Index("routePointReference")
    ]
)
class AllocationEntity(
    var orderReference: String,
    val localShiftDate: Date?,
    val jobStartTime: Date?,
    val jobFinishTime: Date?,
    var routePointReference: String,
    var serverPosition: Int
) {
    /**
     * serverPosition is left out, so two allocations that differ only in position compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AllocationEntity

        if (orderReference != other.orderReference) return false
        if (localShiftDate != other.localShiftDate) return false
        if (jobStartTime != other.jobStartTime) return false
        if (jobFinishTime != other.jobFinishTime) return false
        if (routePointReference != other.routePointReference) return false

        return true
    }

    /**
     * Uses the same fields as equals, and a null Date hashes to 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = orderReference.hashCode()
        result = 31 * result + localShiftDate.hashCode()
        result = 31 * result + jobStartTime.hashCode()
        result = 31 * result + jobFinishTime.hashCode()
        result = 31 * result + routePointReference.hashCode()
        return result
    }
}
