package com.dalmerio.mc.client.android.runs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config

/** Helpers of the run jobs' tests: the views the driver sees, the server's runs and account. A tall screen shows whole lists. */
@Config(qualifiers = "h1600dp")
abstract class RunsTest : AppTest() {

    /** Pulls the run list down, as the driver does, and waits until the load ends; callers check that the lists changed. */
    protected fun pullToRefresh() {
        val layout = view<SwipeRefreshLayout>(R.id.layoutRefresh)
        waitUntil("first load over") { viewsWithId(runTab(0), R.id.text_run_number).isNotEmpty() && !layout.isRefreshing }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue("spinner shown as the load starts", layout.isRefreshing)
        waitUntil("load ended") { !layout.isRefreshing }
    }

    protected fun allViews(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf(root)

    protected fun shownTexts(root: View = currentFragment!!.requireView()) =
        allViews(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the list row that shows the text. */
    protected fun clickRow(text: String, root: View = currentFragment!!.requireView()) {
        var row = allViews(root).first { it is TextView && it.isShown && it.text.contains(text) }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    protected fun <T : Fragment> fragment(type: Class<T>): T? = fragments(activity.supportFragmentManager).filterIsInstance(type).lastOrNull()

    /** The dialogs on screen, but for the start's root warning (the test machine looks rooted to the app). */
    private fun dialogs() = fragments(activity.supportFragmentManager).filterIsInstance<BaseDialog>().filter {
        it.view != null && it.requireView().findViewById<TextView>(R.id.dialog_subtitle).text != app.getString(R.string.root_dialog)
    }

    /** The messages of the dialogs on screen. */
    protected fun dialogTexts() = dialogs().map { it.requireView().findViewById<TextView>(R.id.dialog_subtitle).text.toString() }

    /** The message of the dialog on screen, if any. */
    protected fun dialogText(): String? = dialogTexts().lastOrNull()

    /** Closes the dialogs on screen with their buttons. */
    protected fun closeDialog() {
        waitUntil("dialog") { dialogText() != null }
        while (dialogs().isNotEmpty()) {
            dialogs().last().requireView().findViewById<View>(R.id.button_action).performClick()
            idle()
        }
    }

    /** waitUntil, telling on a time-out where the app is. */
    protected fun await(what: String, detail: () -> Any? = { "" }, condition: () -> Boolean) = try {
        waitUntil(what, condition = condition)
    } catch (e: AssertionError) {
        throw AssertionError("$what ${detail()}; on ${currentDestination?.let { app.resources.getResourceEntryName(it) }}, dialogs ${dialogTexts()}, texts ${currentFragment?.view?.let { shownTexts(it) }}")
    }

    /** A page of the run list: 0 current, 1 history. */
    protected fun runTab(position: Int): View = (currentFragment as RunListScreenFragment).childFragmentManager.fragments
        .first { (it is CurrentRunListFragment) == (position == 0) }.requireView()

    protected fun viewsWithId(root: View, id: Int) = allViews(root).filter { it.id == id }

    /** From the run list, opens the run at the index of the current tab. */
    protected fun openRun(index: Int) {
        waitUntil("runs listed") { viewsWithId(runTab(0), R.id.text_run_number).size > index }
        var row = viewsWithId(runTab(0), R.id.text_run_number)[index]
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        waitUntil("run details") { currentDestination == R.id.runDetailsFragment && currentFragment?.view != null }
    }

    protected fun orders(runs: JsonArray): List<JsonObject> = runs.flatMap { it.asJsonObject.getAsJsonArray("routePoints") }
        .flatMap { it.asJsonObject.getAsJsonArray("allocations") ?: JsonArray() }.map { it.asJsonObject.getAsJsonObject("order") }

    /** Sets orders' statuses on the server, e.g. "ORD-101" to "CLOSED". */
    protected fun setStatuses(vararg statuses: Pair<String, String>) = server.changeRuns("driver") { runs ->
        statuses.forEach { (order, status) -> orders(runs).first { it["reference"].asString == order }.addProperty("status", status) }
    }

}
