/*
 * Reads device and app facts from Android system services: OS version, model, app version, network
 * and Wi-Fi state, battery level, received traffic and screen orientation. The plain fields are
 * set once at construction, while the functions and getters query the system on each call.
 */
package com.dalmerio.mc.client.android.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build

class DeviceInfo(private val application: Application) {
    val osVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MANUFACTURER + Build.MODEL
    private val wifiManager: WifiManager =
        application.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val appVersion: String = application.applicationVersion

    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * A networkId of -1 means Wi-Fi is on but not associated with any network.
     */
    fun isWifiConnected(): Boolean =
        wifiManager.isWifiEnabled && wifiManager.connectionInfo.networkId != -1

    /**
     * Registering a null receiver returns the last sticky battery intent; level 45 of scale 100
     * gives 45.0, and -1.0 marks missing data.
     */
    val batteryLevel: Double get() {
        val batteryStatus = application.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        if (batteryStatus != null) {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level == -1 || scale == -1) {
                return -1.0
            }
            return NumberUtils.roundDouble(level / scale.toFloat() * 100.0, 2)
        }
        return -1.0
    }

    /**
     * Integer division drops any partial mebibyte.
     */
    val totalRxMegabytes: Long get() = TrafficStats.getTotalRxBytes() / (1024 * 1024)
    fun isPortrait() =
        application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
