/*
 * Shows current runs through the shared job list fragment, supplying a view model that the
 * inherited factory builds lazily and that is scoped to this fragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.detail

import androidx.lifecycle.ViewModelProviders
import com.dalmerio.mc.client.android.ui.fragment.runlist.JobListFragment

class CurrentRunListFragment : JobListFragment() {
    /**
     * Created on first access, so viewModelFactory must already be set by then.
     */
    private val viewModelLazy: CurrentRunListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(CurrentRunListViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getJobListViewModel(): CurrentRunListViewModel = viewModelLazy
}
