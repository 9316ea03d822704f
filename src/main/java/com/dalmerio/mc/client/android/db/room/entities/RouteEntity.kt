/*
 * Holds one route of a shift: its reference, shift date, driving time, loading and unloading
 * windows, load, volume and distance, plus a mutable display status. Equality and hashing use
 * every property except uiStatus, so a route's status can change without altering its identity.
 */
package com.dalmerio.mc.client.android.db.room.entities

import com.dalmerio.mc.client.android.model.OrderUiStatus
import java.util.Date

/**
 * Plain class rather than data class, so equals and hashCode below are the only value semantics;
 * there is no generated copy or toString.
 */
class RouteEntity(
    val reference: String,
    val localShiftDate: String,
    val number: Int?,

    val drivingTime: Long,

    val loadingStartTime: Date,
    val loadingFinishTime: Date,
    val loadingDuration: Long?,
    val unloadingStartTime: Date,
    val unloadingFinishTime: Date,
    val unloadingDuration: Long?,

    val load: Double?,
    val volume: Double?,
    val distance: Double?,

    var uiStatus: OrderUiStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class check: an instance of a subclass is never equal to a plain
        // RouteEntity, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as RouteEntity

        // Each property mismatch returns false at once; a property added to the constructor is
        // ignored by equality until a check is added here and in hashCode.
        if (reference != other.reference) return false
        if (localShiftDate != other.localShiftDate) return false
        if (number != other.number) return false
        if (drivingTime != other.drivingTime) return false
        if (loadingStartTime != other.loadingStartTime) return false
        if (loadingFinishTime != other.loadingFinishTime) return false
        if (loadingDuration != other.loadingDuration) return false
        if (unloadingStartTime != other.unloadingStartTime) return false
        if (unloadingFinishTime != other.unloadingFinishTime) return false
        if (unloadingDuration != other.unloadingDuration) return false
        if (load != other.load) return false
        if (volume != other.volume) return false
        if (distance != other.distance) return false

        return true
    }

    /**
     * Folds the same properties as equals with multiplier 31, and null nullable fields contribute
     * 0. For example, with a null number the step gives 31 * result + 0.
     */
    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + localShiftDate.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + drivingTime.hashCode()
        result = 31 * result + loadingStartTime.hashCode()
        result = 31 * result + loadingFinishTime.hashCode()
        result = 31 * result + (loadingDuration?.hashCode() ?: 0)
        result = 31 * result + unloadingStartTime.hashCode()
        result = 31 * result + unloadingFinishTime.hashCode()
        result = 31 * result + (unloadingDuration?.hashCode() ?: 0)
        result = 31 * result + (load?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }
}
