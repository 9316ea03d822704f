/*
 * Passes the connection manager's online state to the UI as LiveData.
 */
package com.dalmerio.mc.client.android.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.connection.ConnectionManager

class ConnectionViewModel(connectionManager: ConnectionManager) : ViewModel() {
    /**
     * Read once at construction and shared by all observers.
     */
    val connected: LiveData<Boolean> = connectionManager.getOnlineState()
}
