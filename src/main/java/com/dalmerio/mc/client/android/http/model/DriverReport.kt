package com.dalmerio.mc.client.android.http.model

import com.google.gson.annotations.SerializedName

/**
 * appOs comes first with a default, so omitting it requires named arguments for the rest. The
 * tracked time is the day's traffic in megabytes and the tracked distance the day's battery use,
 * sent under the server's names.
 */
data class DriverReport(val appOs: String = "Android",
                        val appVersion: String?,
                        val osVersion: String?,
                        @SerializedName("navigationLaunches")
                        val navigatorLaunches: Int?,
                        @SerializedName("trafficMb")
                        val trackingTime: Long?,
                        @SerializedName("batteryConsumed")
                        val trackingDistance: Double?)
