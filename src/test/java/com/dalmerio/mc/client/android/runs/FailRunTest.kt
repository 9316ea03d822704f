/*
 * Drives the fail-run flow under Robolectric. Each test logs in, opens the first run, picks Fail
 * run from the menu and reads the offered reasons, then taps one. It then checks the confirmation
 * screen and the FAILED actions the fake server recorded. failRun must come first, since it leaves
 * the reasons screen open for chooseAndCheckSent. The second test first empties the account's
 * cancelReasons, so the app's own reason array is offered instead.
 */
package com.dalmerio.mc.client.android.runs

import com.dalmerio.maxunits.maximus_scs.R
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FailRunTest : RunsTest() {
    private fun failRun(): List<String> {
        login()
        startServices()
        openRun(0)
        waitUntil("run shown") { shownTexts().contains("ORD-101") }
        shadowOf(activity).clickMenuItem(R.id.action_fail_run)
        // Waiting for the reason rows as well as the destination keeps the list read below from
        // being empty while the reasons still load.
        waitUntil("reasons") { currentDestination == R.id.orderFailReasonFragment && viewsWithId(currentFragment!!.requireView(), R.id.item_fail_text_title).isNotEmpty() }
        return viewsWithId(currentFragment!!.requireView(), R.id.item_fail_text_title).map { (it as android.widget.TextView).text.toString() }
    }

    private fun chooseAndCheckSent(reason: String) {
        clickRow(reason)
        waitUntil("run rejected screen") { currentDestination == R.id.successCancelOrderFragment }
        assertEquals(app.getString(R.string.run_rejected), text(R.id.fail_message))
        val failed = { server.actions().filter { it["action"].asString == "FAILED" } }
        // Failing the run should send one FAILED action per order of the run, so the set of
        // references must be exactly ORD-101, ORD-102 and ORD-103, with no order left out or
        // extra.
        waitUntil("FAILED actions on the server") { failed().map { it["orderReference"].asString }.toSet() == setOf("ORD-101", "ORD-102", "ORD-103") }
        assertTrue("reason sent: ${failed()}", failed().all { it.toString().contains(reason) })
        assertEquals("FAILED", server.orderStatus("ORD-102"))
    }

    @Test
    fun failWholeRunWithSessionReason() {
        val reasons = failRun()
        assertEquals(listOf("Customer absent", "Address not found", "Refused by customer"), reasons)
        chooseAndCheckSent("Address not found")
        waitUntil("back to the run list") { currentDestination == R.id.runListScreenFragment }
    }

    @Test
    fun appReasonsWhenTheSessionHasNone() {
        restartServer { account(it).add("cancelReasons", JsonArray()) }
        val reasons = failRun()
        assertEquals(app.resources.getStringArray(R.array.pickup_abort_code_array).toList(), reasons)
        chooseAndCheckSent(reasons[0])
    }
}
