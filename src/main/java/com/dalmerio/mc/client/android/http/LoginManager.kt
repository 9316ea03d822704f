package com.dalmerio.mc.client.android.http

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.service.CoreServiceController
import com.dalmerio.mc.client.android.util.NotificationHelper
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logMessage
import com.dalmerio.mc.client.android.util.logTag
import f.b.u.d_2
import f.b.y.a

class LoginManager(
    private val serviceHolder: CoreServiceController
) {
    private val mutableLogOutState = x<ErrorCode>()
    val logOutState: LiveData<ErrorCode> = mutableLogOutState

    /**
     * The cause reaches mutableLogOutState before the core service is stopped.
     */
    private fun stopServices(cause: ErrorCode) {
        logMessage("Force logout applied", logTag(this))
        mutableLogOutState.l(cause)
        serviceHolder.stopCoreService()
    }

    @SuppressLint("CheckResult")
    fun doLogout(httpClient: HttpClient) {
        // Services are stopped locally before the logout request, so the local logout holds even
        // if the request fails.
        stopServices(ErrorCode.SESSION_EXPIRED)
        httpClient.logout()
            .K(a.b())
            .l(
                d_2<Throwable> { e ->
                    e.localizedMessage?.let { msg ->
                        logError(
                            msg,
                            logTag(this),
                            e
                        )
                    }
                }
            )
    }

    fun doLogout(notificationHelper: NotificationHelper) {
        stopServices(ErrorCode.SESSION_TERMINATED)
        // The user is notified only while the app is backgrounded.
        if (notificationHelper.isBackgrounded) {
            notificationHelper.notifyUserAlreadyLoggedIn()
        }
    }
}
