/*
 * Backs MainActivity with config, log-out and root state, and forwards its start and stop to the
 * work-time tracker. applyConfig writes a non-null config to settings and then posts true to
 * settingsUpdatedLive, or posts false when the config is null. logOutEvents maps each log-out
 * state from LoginManager to an AlertType. Root state reaches the activity through a separate
 * event.
 */
package com.dalmerio.mc.client.android.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dalmerio.mc.client.android.config.ClientConfig
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.http.LoginManager
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.RootChecker
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData

@SuppressLint("CheckResult")
class MainViewModel(
    loginManager: LoginManager,
    private val consumptionUtils: WorkTimeTracker,
    private val settings: AppSettings.SettingsEditor,
    private val permissionChecker: RootChecker
) : ViewModel() {

    /**
     * Plain LiveData keeps its last value, so an observer that subscribes again receives the
     * latest result once more.
     */
    private val settingsUpdatedState = MutableLiveData<Boolean>()
    private val rootDetectedEvents = SingleLiveEvent<Unit>()

    val settingsUpdatedLive: LiveData<Boolean> = settingsUpdatedState
    /**
     * Example: a code equal to ErrorCode.SESSION_TERMINATED.code gives USER_ALREADY_LOGGED_IN, and
     * any other code gives UNKNOWN_ERROR.
     */
    val logOutEvents: LiveData<AlertType> = loginManager.logOutState.mapLiveData { data ->
        if (data.code == ErrorCode.SESSION_TERMINATED.code) {
            AlertType.USER_ALREADY_LOGGED_IN
        } else {
            AlertType.UNKNOWN_ERROR
        }
    }
    val rootDetectedLive: LiveData<Unit> = rootDetectedEvents

    fun onSettingsUpdateFailed() {
        logDebug("Settings not updated", logTag())
        // Setting value directly requires the main thread, which holds for calls made from the
        // activity.
        settingsUpdatedState.value = false
    }

    fun onSettingsUpdated() {
        logDebug("Settings successfully updated", logTag())
        settingsUpdatedState.value = true
    }

    fun applyConfig(config: ClientConfig?) {
        // Settings are written before true is posted, so observers see the saved values.
        if (config != null) {
            saveSettings(config)
            onSettingsUpdated()
        } else {
            onSettingsUpdateFailed()
        }
    }

    fun checkRoot() {
        // Acts only when the checker reports the device as rooted.
        if (!permissionChecker.isNotRooted) {
            logDebug("root Detected", logTag())
            rootDetectedEvents.clear()
        }
    }

    fun saveSettings(config: ClientConfig) {
        settings.setHost(config.host)
        settings.setPort(config.port)
        settings.setSsoEnabled(config.sso)
        settings.setLocationSaveInterval(config.locationSaveInterval)
        settings.setLocationSendInterval(config.locationSendInterval)
        // apply is called once, after all five values are set.
        settings.apply()
    }

    fun onResume() {
        // Called from the activity's onStart.
        consumptionUtils.saveState()
    }

    fun onPause() {
        // Called from the activity's onStop.
        consumptionUtils.updateTotals()
    }

}
