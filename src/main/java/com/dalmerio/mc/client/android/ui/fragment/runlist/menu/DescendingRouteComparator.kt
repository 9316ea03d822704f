/*
 * Orders run list entries by date with the latest first, by negating the ascending comparison.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.menu

import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter

object DescendingRouteComparator : Comparator<RunListAdapter> {
    override fun compare(first: RunListAdapter, second: RunListAdapter): Int =
        -first.date.compareTo(second.date)
}
