/*
 * Covers the run list screen: runs grouped under day headers in the current and history tabs, and
 * finished runs moving to history on refresh. It also covers live schedule changes pushed by the
 * fake server and the offline banner driven by network callbacks. Run counts come from counting
 * run-number views in each tab. That works because the tall screen set on the base class lets
 * every row be laid out.
 */
package com.dalmerio.mc.client.android.runs

import android.net.ConnectivityManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import com.dalmerio.maxunits.maximus_scs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

class RunListTest : RunsTest() {
    private fun runNumbers(tab: Int) = viewsWithId(runTab(tab), R.id.text_run_number).size
    private fun dayHeaders(tab: Int) = viewsWithId(runTab(tab), R.id.text_section_header).map { (it as android.widget.TextView).text.toString() }

    @Test
    fun runsByDayInCurrentAndHistoryTabsAndPullToRefresh() {
        login()
        waitUntil("two runs") { runNumbers(0) == 2 }
        assertEquals("one day header per run day", 2, dayHeaders(0).distinct().size)
        assertEquals("no history yet", 0, runNumbers(1))

        // With every order of the first run closed or failed, that run is finished, so a refresh
        // moves it from the current tab to history.
        setStatuses("ORD-101" to "CLOSED", "ORD-102" to "CLOSED", "ORD-103" to "FAILED")
        pullToRefresh()
        waitUntil("finished run in history") { runNumbers(1) == 1 && runNumbers(0) == 1 }
        assertEquals(1, dayHeaders(1).size)
    }

    @Test
    fun serverChangesShowNewChangedAndDeletedDialogsWithSound() {
        login()
        startServices()
        waitUntil("two runs") { runNumbers(0) == 2 }
        // Lets the login vibration run out, so the later vibrating check can only come from the
        // new-run alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue("login's sound is over", !vibrator.isVibrating)
        // Waits for the app's socket to the fake server before changing runs, so the changes below
        // are pushed to a connected app.
        waitUntil("schedule channel") { server.socketConnected("driver") }

        server.changeRuns("driver") { runs ->
            val copy = runs[1].deepCopy().asJsonObject
            copy.addProperty("reference", "RUN-3")
            orders(com.google.gson.JsonArray().apply { add(copy) }).forEach { it.addProperty("reference", "ORD-301") }
            runs.add(copy)
        }
        waitUntil("new run dialog") { dialogText() == app.getString(R.string.new_run) }
        assertTrue("new run sound", vibrator.isVibrating)
        assertEquals(3, runNumbers(0))
        closeDialog()

        // A changed distance on a point of an existing run is expected to count as a schedule
        // update, not a new run.
        server.changeRuns("driver") { runs -> runs[2].asJsonObject.getAsJsonArray("routePoints")[1].asJsonObject.addProperty("distanceTo", 9.9) }
        waitUntil("schedule changed dialog") { dialogText() == app.getString(R.string.msg_schedule_updated_title) }
        closeDialog()

        server.changeRuns("driver") { runs -> runs.remove(2) }
        waitUntil("run deleted dialog") { dialogText() == app.getString(R.string.route_deleted_error) }
        waitUntil("run gone") { runNumbers(0) == 2 }
    }

    @Test
    fun offlineBannerWhileNetworkIsGone() {
        login()
        val banner = view<View>(R.id.toolbarNoInternetConnection)
        assertEquals(View.GONE, banner.visibility)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Any network object serves here; the callbacks only need some network to be lost and then
        // become available again.
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        waitUntil("offline banner") { banner.visibility == View.VISIBLE }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil("banner gone") { banner.visibility == View.GONE }
    }
}
