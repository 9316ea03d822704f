/*
 * Checks the run details screen: two filter buttons count the points by status and split them into
 * sections, and orders or groups open from the list. It also checks the guard against working a
 * point of one run while another run is active. setStatuses must run before the app loads the
 * runs, or be followed by pullToRefresh, so that the list shows the server's statuses.
 */
package com.dalmerio.mc.client.android.runs

import android.widget.RadioButton
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RunDetailsTest : RunsTest() {
    private fun filterCount(id: Int) = view<TextView>(id).text.toString()

    private fun waitForPoint(text: String) = waitUntil("point $text") { shownTexts().any { it.contains(text) } }

    private fun pointRows() = viewsWithId(view(R.id.list_orders), R.id.text_order_reference)

    private fun backToRun() {
        navHost.navController.navigateUp()
        waitUntil("run details") { currentDestination == R.id.runDetailsFragment && currentFragment?.view != null }
    }

    @Test
    fun pointsInSectionsByStatusFilterAndOpenByNavigator() {
        // With ORD-101 closed, two orders are waiting and one is completed, which the filter
        // buttons are expected to count.
        setStatuses("ORD-101" to "CLOSED")
        login()
        openRun(0)
        assertEquals("RUN-1", currentFragment!!.requireArguments().getString("routeReference"))
        // The two waiting orders show as a single point row; that same row opens the group screen
        // at the end of the test.
        waitUntil("waiting point") { pointRows().size == 1 }
        assertEquals("waiting orders", "2", filterCount(R.id.phasesButton))
        assertEquals("completed orders", "1", filterCount(R.id.commentsButton))
        assertFalse("waiting section shows no completed point", shownTexts().contains("ORD-101"))

        click(R.id.commentsButton)
        waitForPoint("ORD-101")
        assertEquals(1, pointRows().size)
        clickRow("ORD-101")
        waitUntil("order screen") { currentDestination == R.id.orderDetailsFragment }
        assertEquals("ORD-101", currentFragment!!.requireArguments().getString("orderReference"))

        backToRun()
        click(R.id.phasesButton)
        waitUntil("waiting point") { pointRows().size == 1 && !shownTexts().contains("ORD-101") }
        click(R.id.phasesButton)
        // A second tap on the checked filter unchecks it, and with no filter chosen the list shows
        // no point rows at all.
        waitUntil("tapped again, the filter is cleared") { !view<RadioButton>(R.id.phasesButton).isChecked && pointRows().isEmpty() }
        click(R.id.phasesButton)
        waitUntil("waiting point") { pointRows().size == 1 }
        var row = pointRows()[0]
        // Climbs from the reference text up to the RecyclerView's direct child, the row view that
        // takes the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        row.performClick()
        waitUntil("group screen") { currentDestination == R.id.groupOrderDetailsFragment }
    }

    /** The driver is at ORD-201 of the second run (the server says so) and has that run open, then opens the first run. */
    private fun atSecondRunThenOpenFirst() {
        login()
        setStatuses("ORD-201" to "DELIVERY_ARRIVED")
        pullToRefresh()
        openRun(1)
        waitForPoint("ORD-201")
        clickRow("ORD-201")
        waitUntil("arrived order opens delivery") { currentDestination == R.id.deliveryFragment }
        // Passing false keeps the run list itself on the back stack, so it becomes the current
        // destination again.
        navHost.navController.popBackStack(R.id.runListScreenFragment, false)
        waitUntil("run list") { currentDestination == R.id.runListScreenFragment && currentFragment?.view != null }
        openRun(0)
        waitForPoint("ORD-101")
        clickRow("ORD-101")
    }

    @Test
    fun pointOfAnotherRunWhileOneIsActive() {
        atSecondRunThenOpenFirst()
        // Without the several-runs setting the app refuses the point of the other run, shows this
        // dialog and stays on the run details.
        await("previous run dialog") { dialogText() == app.getString(R.string.message_not_all_job_uncompleted) }
        assertEquals(R.id.runDetailsFragment, currentDestination)
    }

    @Test
    fun accountAllowingSeveralRunsOpensPointOfAnotherRun() {
        // The account config flag lets the same steps reach the order screen instead of the
        // dialog.
        restartServer { account(it).getAsJsonObject("config").addProperty("mobile.maxunites.allow.to.pass.several.runs", "true") }
        atSecondRunThenOpenFirst()
        waitUntil("order screen") { currentDestination == R.id.orderDetailsFragment }
    }
}
