/*
 * Orders run list entries by date, earliest first, for the current runs list.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.detail

import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter

object AscendingRouteComparator : Comparator<RunListAdapter> {
    override fun compare(first: RunListAdapter, second: RunListAdapter): Int =
        first.date.compareTo(second.date)
}
