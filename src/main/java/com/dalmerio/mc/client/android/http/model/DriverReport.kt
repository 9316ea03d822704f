package com.dalmerio.mc.client.android.http.model

/**
 * appOs comes first with a default, so omitting it requires named arguments for the rest.
 */
data class DriverReport(val appOs: String = "Android",
                        val appVersion: String?,
                        val osVersion: String?,
                        val navigationLaunches: Int?,
                        val trafficMb: Long?,
                        val batteryConsumed: Double?)
