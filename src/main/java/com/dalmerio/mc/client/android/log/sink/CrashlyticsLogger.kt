/*
 * Sends log lines and exceptions to Firebase Crashlytics and keeps its custom keys current with
 * account, device, order and route state. All four levels behave the same way: they refresh the
 * keys from settings, add the message as a breadcrumb, and record any throwable as a non-fatal
 * exception. The order, route and background keys change only through their own methods.
 */
package com.dalmerio.mc.client.android.log.sink

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.records.OrderRecord

class CrashlyticsLogger : LogSink {
    private val crashlytics : FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * This is assigned from outside after construction, and until then the logging methods skip
     * the settings keys instead of throwing.
     */
    lateinit var settings: AppSettings

    init {
        // Adds a breadcrumb to this session's log when the previous run ended in a crash.
        if (crashlytics.didCrashOnPreviousExecution()) {
            crashlytics.log("Application launched after crash")
        }
    }

    private fun reportSettingsKeys() {
        if (::settings.isInitialized) {
            // This runs on every log call, so the keys reflect the settings at the time of the
            // latest message.
            crashlytics.setUserId(settings.globalId)
            crashlytics.setCustomKeys {
                key("Account: Login", settings.login)
                key("Account: Account", settings.account)
                key("Account: Host", settings.finalHost)
                key("isDeviceOnline", settings.isOnline)
                key("isFirstLaunch", settings.isFirstLaunch())
                key("isNotificationEnabled", settings.isNotificationTurnOn)
                key("isGpsEnabled", settings.locationEnable)
                key("isSsoEnabled", settings.ssoEnabled)
            }
        }
    }

    override fun warn(tag: String?, message: String?, throwable: Throwable?) {
        reportSettingsKeys()

        if (null != message) {
            // A null tag is printed as "null". A null message adds no breadcrumb, but the
            // throwable is still recorded.
            crashlytics.log("$tag: $message")
        }

        if (null != throwable) {
            crashlytics.recordException(throwable)
        }
    }

    override fun info(tag: String?, message: String?, throwable: Throwable?) {
        reportSettingsKeys()

        if (null != message) {
            crashlytics.log("$tag: $message")
        }

        if (null != throwable) {
            crashlytics.recordException(throwable)
        }
    }

    override fun error(tag: String?, message: String?, throwable: Throwable?) {
        reportSettingsKeys()

        if (null != message) {
            crashlytics.log("$tag: $message")
        }

        if (null != throwable) {
            crashlytics.recordException(throwable)
        }
    }

    override fun debug(tag: String?, message: String?, throwable: Throwable?) {
        reportSettingsKeys()

        if (null != message) {
            crashlytics.log("$tag: $message")
        }

        if (null != throwable) {
            crashlytics.recordException(throwable)
        }
    }


    fun setAppClosed(inBackground: Boolean) {
        crashlytics.setCustomKey("App in background", inBackground)

    }

    fun onOrderChanged(orderRecord: OrderRecord) {
        crashlytics.setCustomKeys {
            key("Order: Reference", orderRecord.orderEntity.reference)
            // These keys overwrite the previous order's values, so reports show only the order
            // changed last.
            key("Order: Status", orderRecord.orderEntity.status.status)
        }
    }

    fun onRouteChanged(ref: String) {
        crashlytics.setCustomKey("Route: Reference", ref)

    }
}
