/*
 * Tracks online state for observers: postOnlineState records a value and posts it to LiveData, and
 * updateOnlineState posts only real changes, logging back_online or offline when an analytics
 * logger is set.
 */
package com.dalmerio.mc.client.android.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import javax.inject.Inject

class ConnectionManager {

    private val mutableOnlineState = MutableLiveData<Boolean>()

    @Volatile
    private var postedOnlineState: Boolean? = null
    fun getOnlineState(): LiveData<Boolean> = mutableOnlineState

    @Inject
    lateinit var analyticsLog: AnalyticsLogger

    fun updateOnlineState(online: Boolean) {
        val currentState = postedOnlineState
        // Does nothing until postOnlineState has seeded postedOnlineState; e.g. after posting
        // true, updateOnlineState(false) logs offline and posts false, while
        // updateOnlineState(true) is ignored.
        if (currentState != null && currentState != online) {
            if (::analyticsLog.isInitialized) {
                analyticsLog.logEvent(
                    if (online) {
                        "back_online"
                    } else {
                        "offline"
                    }
                )
            }
            postOnlineState(online)
        }
    }

    fun postOnlineState(online: Boolean) {
        postedOnlineState = online
        mutableOnlineState.postValue(online)
    }
}
