/*
 * Checks the start-up sequence before the account screen: a location disclosure dialog, then
 * permission requests one after another, then the device location check. It also checks the root
 * warning, which closes the app. Every test starts with location and storage permissions denied,
 * so launch brings up the disclosure. answer plays the system's permission dialog: it grants the
 * permissions if told to, clears the activity's pending-request flag and calls
 * onRequestPermissionsResult. It returns what was asked, so each step of the chain can be checked
 * in order.
 */
package com.dalmerio.mc.client.android.session

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.DisclosureDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

class StartJobsTest : SessionTest() {
    @Before
    fun withoutPermissions() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Found by its fragment tag; null once the disclosure has been dismissed.
     */
    private val disclosure get() = activity.supportFragmentManager.findFragmentByTag("_dialog_location") as DisclosureDialog?

    /** Answers the app's last permission request as the system's dialog would; returns what was asked. */
    private fun answer(granted: Boolean): List<String> {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // While this Activity flag is true, a new permission request is answered at once with
        // empty results; the system clears it when it answers, so it is cleared here by
        // reflection.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) PERMISSION_GRANTED else PERMISSION_DENIED })
        idle()
        return request.requestedPermissions.toList()
    }

    private fun acceptDisclosure() {
        disclosure!!.requireView().findViewById<View>(R.id.button_action).performClick()
        idle()
    }

    @Test
    fun disclosureThenPermissionChainThenLocationCheck() {
        // GPS is off, so the location check after the permissions must ask for the device's
        // location settings.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        launch()
        assertNotNull("start-up made the notification channel",
            app.getSystemService(NotificationManager::class.java).getNotificationChannel("default"))
        acceptDisclosure()
        // Each grant leads to the next request: fine location, then background location alone,
        // then both storage permissions together.
        assertEquals(listOf(ACCESS_FINE_LOCATION), answer(true))
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), answer(true))
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), answer(true))
        assertNull("disclosure closed", disclosure)
        assertEquals("device location settings asked for", 5544, shadowOf(activity).lastIntentSenderRequest.requestCode)
        waitUntil("account screen") { currentDestination == R.id.accountScreenFragment }
    }

    @Test
    fun deniedLocationLeadsToAppSettings() {
        launch()
        acceptDisclosure()
        assertEquals(listOf(ACCESS_FINE_LOCATION), answer(false))
        // The first denial is asked again. The second sends the user to the app's own details page
        // in system settings, whose data is "package:" plus the package name.
        assertEquals("asked once more", listOf(ACCESS_FINE_LOCATION), answer(false))
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }

    @Test
    fun rootWarningClosesApp() {
        // Build tags of test-keys make the root check see a rooted device; with all four
        // permissions granted up front, only the root warning is awaited.
        ShadowBuild.setTags("test-keys")
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        launch()
        waitForDialog(R.string.root_dialog)
        clickDialog(R.string.root_dialog)
        assertTrue(activity.isFinishing)
    }
}
