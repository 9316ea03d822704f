/*
 * Tracks the device location through the fused location client and records throttled telemetry.
 * startLocationUpdates builds a high-accuracy request whose interval is settings.locationSave
 * seconds and delivers fixes to a new HandlerThread. There the callback keeps the newest fix in
 * lastLocation and passes it to saveTelemetry. stopLocationUpdates removes the callback and quits
 * that thread, and it can run before any start.
 */
package com.dalmerio.mc.client.android.factories

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.http.model.TelemetryRecord
import com.dalmerio.mc.client.android.util.DeviceInfo
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
class LocationProvider(context: Context,
                       private val db: MxDb,
                       private val deviceUtils: DeviceInfo,
                       private val settings: AppSettings) {

    companion object {
        fun createRequest(locationSaveInterval: Long): LocationRequest {
            return LocationRequest().apply {
                setInterval(TimeUnit.SECONDS.toMillis(locationSaveInterval))
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
        }
    }

    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Zero lets the first fix always be saved.
     */
    private var lastSaveTime: Long = 0
    var lastLocation: Location? = null
        /**
         * JvmName gives the getter a different JVM name, since the default getLastLocation would
         * clash with the getLastLocation() function below.
         */
        @JvmName("lastLocationValue") get
        private set
    private lateinit var locationProviderThread: HandlerThread
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result?.getLastLocation()?.let {
                lastLocation = it
                saveTelemetry(it)
            }
        }
    }

    private fun saveTelemetry(location: Location) {
        val now = Date()
        // Skips fixes within locationSave seconds of the last save: with 30 seconds and a save at
        // 100000 ms, a fix at 120000 is dropped (90000 < 100000) and one at 130000 is stored.
        if (now.time - TimeUnit.SECONDS.toMillis(settings.locationSave) < lastSaveTime) return
        lastSaveTime = now.time
        TelemetryRecord(
            now,
            location.latitude,
            location.longitude,
            location.speed.toDouble(),
            location.bearing.toDouble(),
            true,
            deviceUtils.isNetworkConnected().toString(),
            deviceUtils.batteryLevel
        ).let {
            db.telemetryDao().upsert(it)
        }
    }

    fun getLastLocation(): Location? {
        return lastLocation
    }

    fun startLocationUpdates() {
        val request = createRequest(settings.locationSave)
        // Each start creates and starts a fresh thread whose looper receives the callbacks.
        locationProviderThread = HandlerThread("LocationProviderThread").apply { start() }
        fusedClient.requestLocationUpdates(request, locationCallback, locationProviderThread.looper)
    }

    fun stopLocationUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
        if (::locationProviderThread.isInitialized) locationProviderThread.quitSafely()
    }
}
