/*
 * Keeps running daily totals in AppSettings: a battery level drop, exposed as distance, and
 * received megabytes, exposed as time. Each total resets when its stored log day differs from the
 * day captured at construction. Reading distance or time, or calling updateTotals, adds the change
 * since the stored level and stores the new level, so each read has side effects. saveState writes
 * the current levels without changing the totals.
 */
package com.dalmerio.mc.client.android.util.tracking

import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.NumberUtils
import java.util.Date

open class WorkTimeTracker(
    private val settings: AppSettings,
    private val deviceUtils: DeviceInfo
) {
    /**
     * Date.date is the day of the month, taken once when the object is constructed.
     */
    private val startDay = Date().date

    val distance
        get() = accumulateDistance()

    val time
        get() = accumulateTime()

    private fun storeSpeed() {
        settings.batteryLevel = deviceUtils.batteryLevel.toFloat()
    }

    private fun storeTime() {
        settings.trafficLevel = deviceUtils.totalRxMegabytes
    }

    private fun accumulateDistance(): Double {
        val logDay = settings.lastConsumptionLogDay
        if (logDay != startDay) {
            settings.lastConsumptionLogDay = startDay
            settings.batteryConsumption = 0f
        }

        val batteryLevel = deviceUtils.batteryLevel.toFloat()
        val previousBatteryLevel = settings.batteryLevel
        // For example, a stored level of 80, a current level of 75 and a consumption of 3 give 3 +
        // (80 - 75) = 8.0, rounded to two decimal places.
        val batteryConsumed = NumberUtils.roundFloat(settings.batteryConsumption + (previousBatteryLevel - batteryLevel), 2)

        settings.batteryLevel = NumberUtils.roundFloat(batteryLevel, 2)
        settings.batteryConsumption = batteryConsumed
        return batteryConsumed.toDouble()
    }

    private fun accumulateTime(): Long {
        val logDay = settings.lastTrafficUsageLogDay
        if (logDay != startDay) {
            settings.lastTrafficUsageLogDay = startDay
            settings.trafficUsage = 0
        }
        val trafficLevel = deviceUtils.totalRxMegabytes
        val previousTrafficLevel = settings.trafficLevelValue
        val trafficUsed = settings.trafficUsage + (trafficLevel - previousTrafficLevel)

        settings.trafficLevel = trafficLevel
        settings.trafficUsage = trafficUsed
        return trafficUsed
    }

    fun saveState() {
        storeSpeed()
        storeTime()
    }

    fun updateTotals() {
        accumulateDistance()
        accumulateTime()
    }
}
