/*
 * Tests the search screen reached from a run's menu, where typed text is matched against order
 * reference and address, contact, and client. Each tab of a ViewPager lists the matching
 * references. results switches the pager to a tab and finds its page by the sectionType argument.
 * That relies on SearchViewModel.SectionType's order matching the tab positions. find types the
 * query and waits until that tab shows exactly the expected references.
 */
package com.dalmerio.mc.client.android.runs

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment
import com.dalmerio.mc.client.android.ui.fragment.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : RunsTest() {
    private val search get() = currentFragment as SearchFragment

    /** The order references listed on a tab: 0 all, 1 order and address, 2 contact, 3 client. */
    private fun results(tab: Int): List<String> {
        search.requireView().findViewById<ViewPager>(R.id.pager).currentItem = tab
        idle()
        val page = search.childFragmentManager.fragments
            .first { it.arguments?.getSerializable("sectionType") == SearchViewModel.SectionType.values()[tab] }
        // Only shown rows count, and the list is sorted, so expected references must be passed in
        // sorted order.
        return viewsWithId(page.requireView(), R.id.text_order_reference).filter { it.isShown }
            .map { (it as TextView).text.toString() }.sorted()
    }

    private fun find(text: String, tab: Int, vararg expected: String) {
        type(R.id.edit_search, text)
        await("${expected.toList()} for $text on tab $tab", { results(tab) }) { results(tab) == expected.toList() }
    }

    @Test
    fun searchByReferenceAddressContactClientAndOpenMatch() {
        // Gives ORD-101 a client name, so the client tab has something for "acme" to match.
        server.changeRuns("driver") { runs -> orders(runs).first { it["reference"].asString == "ORD-101" }.addProperty("clientName", "Acme Ltd") }
        login()
        openRun(0)
        waitUntil("run shown") { shownTexts().contains("ORD-101") }
        shadowOf(activity).clickMenuItem(R.id.edit_search)
        waitUntil("search screen") { currentDestination == R.id.searchFragment && currentFragment?.view != null }

        find("second", 1, "ORD-102", "ORD-103")
        // Matches are highlighted; a raw <b> tag in the shown text would mean the markup was
        // displayed instead of applied.
        assertFalse("highlight shown as markup", shownTexts(search.requireView()).any { "<b>" in it })
        assertEquals(listOf<String>(), results(2))
        find("ORD-101", 1, "ORD-101")
        find("second street", 1, "ORD-102", "ORD-103")
        find("john", 2, "ORD-102", "ORD-103")
        assertEquals(listOf<String>(), results(1))
        find("acme", 3, "ORD-101")
        assertEquals(listOf<String>(), results(2))
        find("jane", 0, "ORD-101")

        clickRow("ORD-101", search.requireView())
        waitUntil("order screen") { currentDestination == R.id.orderDetailsFragment }
        assertEquals("ORD-101", currentFragment!!.requireArguments().getString("orderReference"))
    }
}
