/*
 * Holds one telemetry sample as a Room entity keyed by timestamp; every reading except the
 * timestamp may be null.
 */
package com.dalmerio.mc.client.android.http.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class TelemetryRecord(
    @PrimaryKey
    val timestamp: Date,
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?,
    val heading: Double?,
    val gpsAvailable: Boolean?,
    val gprsConnected: String?,
    val batteryLevel: Double?
)
