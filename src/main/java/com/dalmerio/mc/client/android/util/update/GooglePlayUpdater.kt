package com.dalmerio.mc.client.android.util.update

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.util.RemoteConfigManager
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag

/**
 * Requests an immediate Google Play update, which blocks the app until the update is installed.
 */
class GooglePlayUpdater(private var settings: AppSettings) {

    private fun startUpdateFlow(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // Only the success result is handled. The flow starts only when Play reports an available
        // update that allows the immediate type.
        appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(info: AppUpdateInfo) {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(INSTALL_TYPE)
                ) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, INSTALL_TYPE, activity, REQUEST_APP_UPDATE)
                    } catch (e: IntentSender.SendIntentException) {
                        // Qualified this, because inside the listener object a plain this would be
                        // the listener.
                        logError("SendIntentException", this@GooglePlayUpdater.logTag())
                    }
                }
            }
        })
    }

    fun startUpdateIfNeeded(activity: Activity) {
        // Both the settings flag and the remote minimum version must allow the update.
        if (settings.isGooglePlayUpdateEnabled)
            // update only when the remote config asks for a newer version than this build
            if (RemoteConfigManager.getInstance().minimumVersionCode > 910366)
                startUpdateFlow(activity)
    }

    private companion object {
        const val INSTALL_TYPE = AppUpdateType.IMMEDIATE
        /**
         * Request code returned to the activity's result callback when the update flow finishes.
         */
        const val REQUEST_APP_UPDATE = 11
    }
}
