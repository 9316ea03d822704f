/*
 * Shows run history through the shared job list fragment, supplying a view model that the
 * inherited factory builds lazily and that is scoped to this fragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.menu

import androidx.lifecycle.ViewModelProviders
import com.dalmerio.mc.client.android.ui.fragment.runlist.JobListFragment

class HistoryRunListFragment : JobListFragment() {
    /**
     * Created on first access, so viewModelFactory must be available by then.
     */
    private val viewModelLazy: HistoryRunListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(HistoryRunListViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getJobListViewModel(): HistoryRunListViewModel = viewModelLazy
}
