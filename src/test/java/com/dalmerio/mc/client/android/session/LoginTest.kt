/*
 * Drives the app's account and login screens under Robolectric and checks what a login leaves
 * behind: stored preferences, started services, error dialogs and the screen reached. Most cases
 * first reshape the server's account data through restartServer, or store the account under
 * user.account so that launch opens the login screen straight away. They then type, click and wait
 * through the shared SessionTest helpers. Each failure is read from its dialog's headline, and the
 * dialog is dismissed before the next attempt. Going offline is played by calling every network
 * callback the app registered, then waiting until the login screen has recorded the new state.
 */
package com.dalmerio.mc.client.android.session

import android.net.ConnectivityManager
import com.dalmerio.maxunits.maximus_scs.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.net.ServerSocket

class LoginTest : SessionTest() {
    @Test
    fun loginReachesRunList() {
        // Gives the first driver a password with an inner space; the login below succeeding with
        // it shows the password is kept as typed, while the account's spaces are removed (" de mo
        // " is stored as "demo").
        restartServer { data -> account(data)["drivers"].asJsonArray[0].asJsonObject.addProperty("password", "sec ret") }
        login(account = " de mo ", password = "sec ret")
        assertEquals("account stored without spaces", "demo", prefs.getString("user.account", ""))
        assertTrue("api key stored", prefs.getString("api.key", "")!!.isNotEmpty())
        assertEquals("tracking service started", listOf(coreService), startedServices())
        assertTrue("start-up stored the update default; the login screen's update check let login go on",
            prefs.contains("google.play.update.enabled"))
    }

    @Test
    fun loginWithoutNonCompletedPeriodReachesRunList() {
        // Drops the non-completed period from the account's config, so login has to go through
        // without that value.
        restartServer { data -> account(data).getAsJsonObject("config").remove("mobile.maxunites.time.period.of.non.completed") }
        login()
    }

    @Test
    fun blankAccountShowsDialog() {
        launch()
        waitUntil("account screen") { currentDestination == R.id.accountScreenFragment && currentFragment?.view != null }
        // Whitespace only: the account check treats it as empty and must raise empty_account.
        type(R.id.edit_account, "  ")
        click(R.id.next_button)
        waitForDialog(R.string.empty_account)
        assertEquals(R.id.accountScreenFragment, currentDestination)
    }

    @Test
    fun loginErrorsShowTheirDialogs() {
        // Adds a second user, clerk, whose only role is dispatcher; its correct credentials must
        // still be refused with driver_invalid.
        restartServer { data ->
            data["accounts"].asJsonArray[0].asJsonObject["drivers"].asJsonArray.add(JsonParser.parseString(
                """{"login": "clerk", "password": "secret", "userName": "Clerk", "reference": "drv-9", "roles": ["dispatcher"]}"""))
        }
        prefs.edit().putString("user.account", "demo").commit()
        launch()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        // Each triple is username, password and the expected dialog: empty name, empty password,
        // wrong password, then a valid user who is not a driver. Both fields are retyped each
        // round, so no earlier value carries over.
        for ((login, password, message) in listOf(
            Triple("", "secret", R.string.empty_username),
            Triple("driver", "", R.string.empty_password),
            Triple("driver", "wrong", R.string.invalid_login_or_password),
            Triple("clerk", "secret", R.string.driver_invalid))) {
            type(R.id.edit_username, login)
            type(R.id.edit_password, password)
            click(R.id.button_log_in)
            waitForDialog(message)
            clickDialog(message)
        }
        assertEquals("no session for a failed login", "", prefs.getString("api.key", ""))

        // A second server whose one queued reply is 401 with code 10. Once app.port points at it,
        // the next login gets that reply and must show fail_user_already_logged_in.
        MockWebServer().use { other ->
            other.enqueue(MockResponse().setResponseCode(401).setBody("""{"code": 10, "message": "session terminated"}"""))
            prefs.edit().putString("app.port", other.port.toString()).commit()
            // Only the username is retyped; the password field still holds "secret" from the last
            // round of the loop.
            type(R.id.edit_username, "driver")
            click(R.id.button_log_in)
            waitForDialog(R.string.fail_user_already_logged_in)
            clickDialog(R.string.fail_user_already_logged_in)
        }
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there; a
        // login that cannot connect must end in incorrect_account and stay on the login screen.
        prefs.edit().putString("app.port", ServerSocket(0).use { it.localPort }.toString()).commit()
        click(R.id.button_log_in)
        waitForDialog(R.string.incorrect_account)
        assertEquals(R.id.loginScreenFragment, currentDestination)
    }

    @Test
    fun offlineLoginOffersRetry() {
        prefs.edit().putString("user.account", "demo").commit()
        launch()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        setOnline(false)
        type(R.id.edit_username, "driver")
        type(R.id.edit_password, "secret")
        click(R.id.button_log_in)
        waitForDialog(R.string.no_internet_connection)
        // The network comes back before the dialog is dismissed, so the retry from its button must
        // now reach the run list.
        setOnline(true)
        clickDialog(R.string.no_internet_connection)
        waitUntil("run list after retry") { currentDestination == R.id.runListScreenFragment }
    }

    /** The default network comes and goes as the system reports it to the app's network callbacks. */
    private fun setOnline(online: Boolean) {
        // Robolectric builds one Network with id 1; that same network is passed to onAvailable or
        // onLost of each callback the app registered.
        val network = ShadowNetwork.newInstance(1)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
            if (online) it.onAvailable(network) else it.onLost(network)
        }
        // The app hears of it on a background coroutine; the login screen then records the state.
        waitUntil("network state reached the login screen") { FirebaseAnalytics.getInstance(app).userProperties["ConnectionStatus"] == online.toString() }
    }
}
