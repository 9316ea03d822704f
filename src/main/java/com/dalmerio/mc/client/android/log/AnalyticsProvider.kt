package com.dalmerio.mc.client.android.log

import com.dalmerio.mc.client.android.db.room.records.OrderRecord

/**
 * Hands the current route and order, and HTTP errors, to the Crashlytics sink of AppLogger.
 */
object AnalyticsProvider {
    @JvmStatic
    fun getInstance(): AnalyticsProvider = this

    fun setRouteReference(reference: String) = AppLogger.crashlyticsLogger.onRouteChanged(reference)

    fun setOrderRecord(orderRecord: OrderRecord) = AppLogger.crashlyticsLogger.onOrderChanged(orderRecord)

    /**
     * Logs the error under its HTTP code and records the throwable as a non-fatal report.
     */
    fun reportHttpError(code: String, message: String?, throwable: Throwable) =
        AppLogger.crashlyticsLogger.error(code, message, throwable)
}
