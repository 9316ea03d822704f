/*
 * Forces a logout: both overloads publish the cause on logOutState and stop the core service
 * first. The HttpClient overload marks the session expired, then sends a logout request on the IO
 * scheduler without waiting for it. The NotificationHelper overload marks the session terminated
 * and notifies the user only when the app is backgrounded.
 */
package com.dalmerio.mc.client.android.http

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.service.CoreServiceController
import com.dalmerio.mc.client.android.util.NotificationHelper
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logMessage
import com.dalmerio.mc.client.android.util.logTag
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LoginManager(
    private val serviceHolder: CoreServiceController
) {
    private val mutableLogOutState = MutableLiveData<ErrorCode>()
    val logOutState: LiveData<ErrorCode> = mutableLogOutState

    private fun stopServices(cause: ErrorCode) {
        logMessage("Force logout applied", logTag(this))
        // postValue hands the value to the main thread, so this may run from any thread.
        mutableLogOutState.postValue(cause)
        serviceHolder.stopCoreService()
    }

    @SuppressLint("CheckResult")
    fun doLogout(httpClient: HttpClient) {
        stopServices(ErrorCode.SESSION_EXPIRED)
        // The request's result is ignored: errors that carry a message are logged, and the empty
        // error handler keeps them from reaching RxJava's global handler.
        httpClient.logout()
            .subscribeOn(Schedulers.io())
            .doOnError(
                Consumer<Throwable> { e ->
                    e.localizedMessage?.let { msg ->
                        logError(
                            msg,
                            logTag(this),
                            e
                        )
                    }
                }
            )
            .subscribe({}, {})
    }

    fun doLogout(notificationHelper: NotificationHelper) {
        stopServices(ErrorCode.SESSION_TERMINATED)
        if (notificationHelper.backgrounded) {
            notificationHelper.notifyUserAlreadyLoggedIn()
        }
    }
}
