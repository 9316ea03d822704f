/*
 * Provides the four search tabs to a ViewPager. Positions 0 to 3 map to All, Order, Contact and
 * Client, with titles from localized strings and one OrderListFragment for each
 * SearchViewModel.SectionType. getPageTitle and getItem follow the same position order, and
 * getCount fixes the total at four. Any other position throws IllegalArgumentException.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.LocalizationUtils

class SearchPagerAdapter(fm: FragmentManager, private val localizationUtils: LocalizationUtils): FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> localizationUtils.getString(R.string.search_tab_all)
            1 -> localizationUtils.getString(R.string.search_tab_order)
            2 -> localizationUtils.getString(R.string.search_tab_contact)
            3 -> localizationUtils.getString(R.string.search_tab_client)
            else -> throw IllegalArgumentException("Wrong number of fragments")
        }
    }

    /**
     * Reading a lazy property builds that tab's fragment on first access. After that, getItem
     * returns the same instance for a given position on this adapter.
     */
    override fun getItem(position: Int): OrderListFragment {
        return when (position) {
            0 -> allTab
            1 -> orderTab
            2 -> contactTab
            3 -> clientTab
            else -> throw IllegalArgumentException("Wrong number of fragments")
        }
    }

    /**
     * This must match the when branches above. Raising it without adding cases would make getItem
     * and getPageTitle throw for the new positions.
     */
    override fun getCount(): Int = 4

    // Each tab fragment is created once and reused afterwards.
    private val allTab: OrderListFragment by lazy {
        OrderListFragment.newInstance(SearchViewModel.SectionType.ALL)
    }

    private val orderTab: OrderListFragment by lazy {
        OrderListFragment.newInstance(SearchViewModel.SectionType.ORDER)
    }

    private val contactTab: OrderListFragment by lazy {
        OrderListFragment.newInstance(SearchViewModel.SectionType.CONTACT)
    }

    private val clientTab: OrderListFragment by lazy {
        OrderListFragment.newInstance(SearchViewModel.SectionType.CLIENT)
    }

}
