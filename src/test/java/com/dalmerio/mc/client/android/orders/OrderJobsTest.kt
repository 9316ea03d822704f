package com.dalmerio.mc.client.android.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderJobsTest : AppTest() {

    private fun findText(root: View, text: String, exact: Boolean = false): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && (if (exact) root.text.toString() == text else root.text.contains(text))) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text, exact)?.let { return it }
        return null
    }

    /** Taps the row or button that shows the text, as a driver's finger would. */
    private fun clickText(text: String, exact: Boolean = false) {
        waitUntil("'$text' shown") { findText(activity.window.decorView, text, exact) != null }
        var v = findText(activity.window.decorView, text, exact)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /** From the run list into the run, then onto the point showing the text. */
    private fun openPoint(text: String, destination: Int) {
        login()
        clickText("1", exact = true)
        waitUntil("run details") { currentDestination == R.id.runDetailsFragment }
        clickText(text)
        waitUntil("point screen") { currentDestination == destination && currentFragment?.view != null }
    }

    @Test
    fun actionButtonMovesOrderOn() {
        openPoint("1 First Street", R.id.orderDetailsFragment)
        click(R.id.button_action)
        waitUntil("action at the server") { server.actions().isNotEmpty() }
        assertEquals("DELIVERY_ON_MOVE", server.orderStatus("ORD-101"))
    }
}
