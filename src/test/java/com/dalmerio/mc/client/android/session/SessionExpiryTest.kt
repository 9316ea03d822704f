/*
 * Checks the two ways a server session can end. After the server expires the session and drops the
 * first run, a pull to refresh must renew the session and go on with the call. The result is a
 * new, live api key and the route_deleted_error dialog, with the run list still showing. A
 * termination sent over the web socket must stop the tracking service and land on the login screen
 * with fail_user_already_logged_in.
 */
package com.dalmerio.mc.client.android.session

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.service.websocket.WebSocketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric

class SessionExpiryTest : SessionTest() {
    @Test
    fun expiredSessionIsRenewedAndCallGoesOn() {
        login()
        waitUntil("runs loaded") { currentFragment?.view != null && !view<SwipeRefreshLayout>(R.id.layoutRefresh).isRefreshing }
        val expired = prefs.getString("api.key", "")!!
        server.expireSessions("driver")
        server.changeRuns("driver") { runs -> runs.remove(0) }
        pullToRefresh()
        waitForDialog(R.string.route_deleted_error)
        val renewed = prefs.getString("api.key", "")!!
        assertNotEquals(expired, renewed)
        assertEquals("renewed session is live", 200, sessionStatus(renewed))
        assertEquals(R.id.runListScreenFragment, currentDestination)
    }

    @Test
    fun terminatedSessionLogsOutToAccountScreen() {
        login()
        // The tracking service binds the web-socket service; Robolectric runs no bound service, so it is started here.
        val socket = Robolectric.buildService(WebSocketService::class.java).create()
        try {
            waitUntil("socket signed in") { server.socketConnected("driver") }
            // Drains earlier stops so that the assertion below counts only stops caused by the
            // termination.
            stoppedServices()
            server.sendTerminated("driver")
            waitUntil("account screen, then login with the stored account") { currentDestination == R.id.loginScreenFragment }
            waitForDialog(R.string.fail_user_already_logged_in)
            assertEquals(listOf(coreService), stoppedServices())
        } finally {
            socket.destroy()
        }
    }
}
