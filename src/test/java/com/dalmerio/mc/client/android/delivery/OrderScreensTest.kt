package com.dalmerio.mc.client.android.delivery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The order screens as the driver sees them: views found on the screen or the dialog on top, by text or id. */
abstract class OrderScreensTest : AppTest() {

    /** Waits as AppTest.waitUntil does, letting the main looper's clock run too (the screens post delayed work). */
    protected fun await(what: String, timeoutMs: Long = WAIT_MS, condition: () -> Boolean) =
        waitUntil(what, timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** Logs in, starts the services login asked for, and opens ORD-101's point from its run: the screen its status gives. */
    protected fun openFirstPoint(destination: Int) {
        login()
        startServices()
        clickText("08:00 - 12:15")
        at(R.id.runDetailsFragment)
        clickText("1 First Street")
        at(destination)
    }

    /** The dialog on top if one shows, and the current screen. */
    protected val dialog get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The current screen, then the dialog on top if one shows. */
    protected fun roots(): List<View> = listOfNotNull(currentFragment?.view, dialog)

    /** Waits until the destination shows its own view. */
    protected fun at(destination: Int) = await("destination $destination") {
        currentDestination == destination && currentFragment?.view?.isShown == true
    }

    protected fun find(v: View, match: (View) -> Boolean): View? {
        if (v.isShown && match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    protected fun waitFor(what: String, match: (View) -> Boolean): View {
        await(what) { roots().any { find(it, match) != null } }
        return roots().firstNotNullOf { find(it, match) }
    }

    protected fun clickText(text: String) {
        var v: View? = waitFor(text) { it is TextView && it.text.toString().contains(text) }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Taps the view once it is enabled, as only then a driver's tap reaches it. */
    protected fun clickView(id: Int) {
        waitFor("view $id enabled") { it.id == id && it.isEnabled }.performClick()
        idle()
    }
}
