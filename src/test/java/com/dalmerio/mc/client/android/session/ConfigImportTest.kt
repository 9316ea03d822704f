/*
 * Checks importing a server config JSON file opened from outside the app. The file is written to
 * the cache and sent as a VIEW intent that must resolve to MainActivity, and a fresh activity is
 * built with it. A valid file overwrites the host, port, SSO and location interval preferences and
 * shows a success dialog. An unreadable file shows a failure dialog and leaves the stored port
 * unchanged.
 */
package com.dalmerio.mc.client.android.session

import android.content.Intent
import android.net.Uri
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ConfigImportTest : SessionTest() {
    /** Opens the file with the app, as a file manager does: a VIEW intent that the manifest routes to the app. */
    private fun openWithApp(file: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/json")
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, target)
        // Replaces the test's activity controller, so later helpers act on the activity started
        // from the file.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
    }

    @Test
    fun configFileIsStored() {
        val file = File(app.cacheDir, "server.json")
        file.writeText("""{"host": "${server.host()}", "port": "${server.port()}", "sso": true,
            "locationSaveInterval": 30, "locationSendInterval": 90}""")
        // These stale values make sure the host and port asserted below come from the file.
        prefs.edit().putString("app.host", "elsewhere").putString("app.port", "1").commit()
        openWithApp(file)
        waitForDialog(R.string.msg_config_success)
        assertEquals(R.id.accountScreenFragment, currentDestination)
        assertEquals(listOf(server.host(), server.port().toString(), true, "30", "90"),
            listOf(prefs.getString("app.host", ""), prefs.getString("app.port", ""), prefs.getBoolean("sso.enabled", false),
                prefs.getString("loc.save", ""), prefs.getString("loc.send", "")))
    }

    @Test
    fun unreadableFileShowsFailure() {
        val file = File(app.cacheDir, "broken.json").apply { writeText("{host: ") }
        openWithApp(file)
        waitForDialog(R.string.msg_config_failed)
        assertEquals("settings kept", server.port().toString(), prefs.getString("app.port", ""))
    }
}
