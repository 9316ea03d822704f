/*
 * Turns default-network callbacks from ConnectivityManager into a Boolean state flow and logs
 * analytics events when connectivity changes. The callback is registered in `init`, so the flow
 * updates from construction onward. Each change writes the state before it launches a coroutine to
 * log the event.
 */
package com.dalmerio.mc.client.android.database.network

import android.net.ConnectivityManager
import android.net.Network
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NetworkConnectionRepository(
    connectivityManager: ConnectivityManager,
    val analyticsLog: AnalyticsLogger
) : ConnectionRepository {

    /**
     * Starts as true, so the app counts as online until `onLost` fires. A StateFlow emits only
     * distinct values, so repeated `onAvailable` calls do not re-emit.
     */
    private val _connectionState = MutableStateFlow(true)
    override val connectionState: Flow<Boolean> = _connectionState

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // A reconnect is only logged when the last known state was offline
            val wasOffline = _connectionState.value == false
            _connectionState.value = true
            // Logging runs on a coroutine so the callback returns without waiting for `logEvent`.
            GlobalScope.launch {
                if (wasOffline) {
                    analyticsLog.logEvent("back_online")
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            _connectionState.value = false
            GlobalScope.launch {
                analyticsLog.logEvent("offline")
            }
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
