/*
 * Opens the side menu from the run list's toolbar and checks what its entries do. The navigator
 * and notification choices are written to preferences, logout ends the server session and stops
 * the tracking service, and close-app finishes the activity. openMenu drains the stopped-service
 * list, so each test's later stoppedServices call sees only the stops that the menu caused.
 */
package com.dalmerio.mc.client.android.session

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.dalmerio.maxunits.maximus_scs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MenuTest : SessionTest() {
    private fun openMenu() {
        login()
        waitUntil("run list shown") { currentFragment?.view != null }
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        waitUntil("menu") { currentDestination == R.id.menuFragment && currentFragment?.view != null }
        stoppedServices()
    }

    @Test
    fun choicesStoredAndLogoutEndsSession() {
        openMenu()
        click(R.id.wazeButton)
        click(R.id.menuNotification)
        assertEquals("waze_navigator", prefs.getString("navigator", ""))
        assertEquals(false, prefs.getBoolean("isNotificationTurnOn", true))

        val key = prefs.getString("api.key", "")!!
        click(R.id.containerLogOut)
        // The account screen goes straight on to login with the stored account.
        waitUntil("account screen, then login") { currentDestination == R.id.loginScreenFragment }
        assertEquals(listOf(coreService), stoppedServices())
        // Asked of the server directly with the old key, a 401 shows the session ended there, not
        // only in the app.
        assertEquals("server session ended", 401, sessionStatus(key))
    }

    @Test
    fun closeAppStopsServiceAndFinishes() {
        openMenu()
        click(R.id.menuTextCloseApp)
        assertEquals(listOf(coreService), stoppedServices())
        assertTrue(activity.isFinishing)
    }
}
