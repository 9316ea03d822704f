/*
 * Holds the settings screen state and writes user edits to AppSettings through its SettingsEditor.
 * loadSettings reads stored values into observable fields that the fragment renders. Switch
 * setters and focus handlers write values back, each calling apply right after its single change.
 * Focus handlers act only when a field loses focus, and numeric fields are skipped when their text
 * does not parse.
 */
package com.dalmerio.mc.client.android.ui.fragment.settings

import android.text.Editable
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent

class SettingsViewModel(
    private val settings: AppSettings,
    private val settingsBuilder: AppSettings.SettingsEditor,
    private val analyticsLog: AnalyticsLogger
) : ViewModel() {
    /**
     * Text inputs, including numeric ones, are carried as strings so the edit fields can show them
     * directly. The three Boolean fields drive the switches.
     */
    private val host = SingleLiveEvent<String>()
    private val port = SingleLiveEvent<String>()
    private val trackingInterval = SingleLiveEvent<String>()
    private val trackingBatch = SingleLiveEvent<String>()
    private val settingsLock = SingleLiveEvent<String>()
    private val serverEnabled = SingleLiveEvent<Boolean>()
    private val trackingEnabled = SingleLiveEvent<Boolean>()
    private val otherEnabled = SingleLiveEvent<Boolean>()

    /**
     * The "other" switch maps to the notification flag, the server switch to the SSO flag, and the
     * tracking switch to the location flag.
     */
    fun setOtherEnabled(checked: Boolean) {
        settingsBuilder.setNotificationTurnOn(checked)
        settingsBuilder.apply()
    }

    fun setServerEnabled(checked: Boolean) {
        settingsBuilder.setSsoEnabled(checked)
        settingsBuilder.apply()
    }

    fun setTrackingEnabled(checked: Boolean) {
        settingsBuilder.setLocationEnabled(checked)
        settingsBuilder.apply()
    }

    fun getHost(): SingleLiveEvent<String> = host

    fun getTrackingEnabled(): SingleLiveEvent<Boolean> = trackingEnabled

    fun getTrackingInterval(): SingleLiveEvent<String> = trackingInterval

    fun getTrackingBatch(): SingleLiveEvent<String> = trackingBatch

    fun getPort(): SingleLiveEvent<String> = port

    fun getSettingsLock(): SingleLiveEvent<String> = settingsLock

    fun getServerEnabled(): SingleLiveEvent<Boolean> = serverEnabled

    /**
     * Batch text becomes the location send interval. Empty text or text that is not a whole number
     * in Long range, such as "5s", leaves the setting unchanged.
     */
    fun onBatchFocusChanged(hasFocus: Boolean, text: Editable?) {
        if (!hasFocus) {
            text.toString().toLongOrNull()?.let {
                settingsBuilder.setLocationSendInterval(it)
                settingsBuilder.apply()
            }
        }
    }

    /**
     * Host text is stored exactly as typed, with no check, every time the field loses focus.
     */
    fun onHostFocusChanged(hasFocus: Boolean, text: Editable?) {
        if (!hasFocus) {
            settingsBuilder.setHost(text.toString())
            settingsBuilder.apply()
        }
    }

    /**
     * Interval text becomes the location save interval. Text that does not parse as a Long is
     * ignored.
     */
    fun onIntervalFocusChanged(hasFocus: Boolean, text: Editable?) {
        if (!hasFocus) {
            text.toString().toLongOrNull()?.let {
                settingsBuilder.setLocationSaveInterval(it)
                settingsBuilder.apply()
            }
        }
    }

    /**
     * Port text round-trips through Int, so "0080" is stored as "80". Text such as "abc" or "" is
     * ignored.
     */
    fun onPortFocusChanged(hasFocus: Boolean, text: Editable?) {
        if (!hasFocus) {
            text.toString().toIntOrNull()?.let {
                settingsBuilder.setPort(it.toString())
                settingsBuilder.apply()
            }
        }
    }

    /**
     * Unlike the port, the lock text is kept exactly as typed once it parses as an Int, so "0123"
     * is stored as "0123". Text such as "12a" is ignored.
     */
    fun onSettingsLockFocusChanged(hasFocus: Boolean, text: Editable?) {
        if (!hasFocus) {
            text.toString().takeIf { it.toIntOrNull() != null }?.let {
                settingsBuilder.setPassword(it)
                settingsBuilder.apply()
            }
        }
    }

    fun getOtherEnabled(): SingleLiveEvent<Boolean> = otherEnabled

    /**
     * Host and port are posted only when not blank, so their fields keep whatever text they
     * already had. Every other value is always posted.
     */
    fun loadSettings() {
        // Runs on each load, which means every time the fragment's view is created.
        analyticsLog.logEvent("login_screen_settings")
        settings.getHost().takeIf { it.isNotBlank() }?.let {
            host.postValue(settings.getHost())
        }
        settings.getPort().takeIf { it.isNotBlank() }?.let {
            port.postValue(settings.getPort())
        }
        serverEnabled.postValue(settings.getSsoEnabled())
        // toLong().toString() shows the stored interval as plain digits, so a stored 30 appears as
        // "30".
        trackingInterval.postValue(settings.getLocationSaveInterval().toLong().toString())
        trackingBatch.postValue(settings.getLocationSendInterval().toLong().toString())
        settingsLock.postValue(settings.getPassword())
        trackingEnabled.postValue(settings.getLocationEnabled())
        otherEnabled.postValue(settings.isNotificationTurnOn())
    }
}
