/*
 * Backs a two-tab pager of current runs and run history. The title, the fragment and the count for
 * each position must agree: positions 0 and 1 map to the current and history tabs. Any other
 * position throws. Each fragment is created lazily the first time `getItem` asks for it. The same
 * instance is returned after that.
 */
package com.dalmerio.mc.client.android.dispatch.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListFragment
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListFragment

class RunListPagerAdapter(
    fm: FragmentManager,
    private val localizationUtils: LocalizationUtils
) : FragmentPagerAdapter(fm) {
    /**
     * `lazy` ensures that repeated `getItem(0)` calls return one fragment instance instead of
     * building a new one.
     */
    private val currentRunsFragment: CurrentRunListFragment by lazy {
        CurrentRunListFragment()
    }
    private val historyRunsFragment: HistoryRunListFragment by lazy {
        HistoryRunListFragment()
    }

    /**
     * Titles are localized resource strings. They are indexed the same way as `getItem`.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> localizationUtils.getString(R.string.current)
            1 -> localizationUtils.getString(R.string.history)
            else -> throw RuntimeException("Wrong number of fragments")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> currentRunsFragment
            1 -> historyRunsFragment
            else -> throw RuntimeException("Wrong number of fragments")
        }
    }

    /**
     * Must equal the number of `when` branches above, or the pager will request a position that
     * throws.
     */
    override fun getCount() = 2
}
