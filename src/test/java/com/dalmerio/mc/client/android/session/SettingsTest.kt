/*
 * Walks the password-locked settings screen from the login screen and checks that its values are
 * stored and used by the next login. The app starts pointed at host "elsewhere" and a closed port,
 * so only the address entered in settings can reach the server. Clicking the menu_server switch
 * once leaves sso.enabled true, which puts the account before the host, and that login fails with
 * incorrect_account. After the switch is clicked again, unlocked with the new password 0123, the
 * login reaches the run list.
 */
package com.dalmerio.mc.client.android.session

import android.view.KeyCharacterMap
import android.widget.EditText
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.InputDialog
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SettingsTest : SessionTest() {
    private fun openSettings(password: String) {
        click(R.id.button_settings)
        val prompt = currentFragment!!.parentFragmentManager.fragments.filterIsInstance<InputDialog>().last().requireView()
        // Typed key by key, so the field's keyboard type decides what it takes.
        val field = prompt.findViewById<TextView>(R.id.edit_settings_password).apply { requestFocus() }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(password.toCharArray()).forEach { field.dispatchKeyEvent(it) }
        prompt.findViewById<TextView>(R.id.button_ok).performClick()
        idle()
    }

    /** Types into a settings field; the field saves when the next one takes the focus. */
    private fun enter(field: Int, value: String) {
        val edit = view<android.view.View>(field).findViewById<EditText>(
            if (field == R.id.settings_input_host) R.id.v_string_edit_text_without_status else R.id.v_int_edit_text_without_status)
        edit.requestFocus()
        edit.setText(value)
    }

    private fun logIn() {
        type(R.id.edit_username, "driver")
        type(R.id.edit_password, "secret")
        click(R.id.button_log_in)
    }

    @Test
    fun settingsBehindPasswordAreUsedByNextLogin() {
        // Host "elsewhere" and a port from ServerSocket(0) that is closed again at once, so no
        // login can succeed before settings are changed.
        prefs.edit().putString("user.account", "demo").putString("app.host", "elsewhere")
            .putString("app.port", ServerSocket(0).use { it.localPort }.toString()).commit()
        launch()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        openSettings("wrong")
        assertEquals(app.getString(R.string.mx_incorrect_password), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginScreenFragment, currentDestination)

        // SETTINGS_PASSWORD opens settings here; after 0123 is stored as settings.password, the
        // later opening must use 0123.
        openSettings("SETTINGS_PASSWORD")
        waitUntil("settings") { currentDestination == R.id.settingsScreenFragment && currentFragment?.view != null }
        enter(R.id.settings_input_host, server.host())
        enter(R.id.settings_input_port, server.port().toString())
        enter(R.id.tracking_input_interval, "30")
        enter(R.id.tracking_input_batch, "90")
        enter(R.id.settings_input_settings_lock, "0123")
        // Entering the host again moves focus off the lock field, which is what saves its 0123
        // before the checks below.
        enter(R.id.settings_input_host, server.host())
        click(R.id.menu_server)
        click(R.id.menu_tracking)
        // The interval and batch fields are stored as strings under loc.save and loc.send; the two
        // menu clicks leave sso.enabled true and loc.enable false.
        assertEquals(listOf("30", "90", "0123", true, false), listOf(prefs.getString("loc.save", ""), prefs.getString("loc.send", ""),
            prefs.getString("settings.password", ""), prefs.getBoolean("sso.enabled", false), prefs.getBoolean("loc.enable", true)))

        activity.onBackPressed()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        logIn()
        assertEquals("SSO puts the account before the host", "demo." + server.host(), prefs.getString("final.host", ""))
        waitForDialog(R.string.incorrect_account, 30_000)
        clickDialog(R.string.incorrect_account)

        openSettings("0123")
        waitUntil("settings") { currentDestination == R.id.settingsScreenFragment && currentFragment?.view != null }
        // A second click on the switch turns the account prefix off again, so the next login goes
        // to the server's own host.
        click(R.id.menu_server)
        activity.onBackPressed()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        logIn()
        waitUntil("run list") { currentDestination == R.id.runListScreenFragment }
    }
}
