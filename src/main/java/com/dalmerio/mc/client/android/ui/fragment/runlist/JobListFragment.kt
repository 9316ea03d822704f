/*
 * Shows a view model's sections in a recycler, swapping to an empty layout when there are none.
 * Subclasses supply the view model; onCreateView inflates the list, attaches the fragment-owned
 * adapter and observes items for the view's lifetime, and onDestroyView detaches that adapter
 * again.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ViewModelFragment
import com.dalmerio.mc.client.android.dispatch.injection.RunListBaseAdapter
import com.dalmerio.mc.client.android.util.ViewUtils
import com.dalmerio.mc.client.android.util.isAndroidOreoOrLater

abstract class JobListFragment : ViewModelFragment() {

    protected abstract fun getJobListViewModel(): RunListViewModel
	val jobAdapter: RunListBaseAdapter = RunListBaseAdapter()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val b = inflater.inflate(R.layout.f_jobs_list, container, false)
		b?.findViewById<RecyclerView>(R.id.jobsRecycler)?.layoutManager = LinearLayoutManager(context)

		// On Oreo and later, hides the activity's loader and clears the recycler's item animator.
		if (isAndroidOreoOrLater()) {
			activity?.let {
                ViewUtils.setLoaderVisible(it.findViewById<FrameLayout>(R.id.frameLayout), false)
                if (b != null) {
                    ViewUtils.clearItemAnimator(b.findViewById<RecyclerView>(R.id.jobsRecycler))
                }
			}
		}
		b?.findViewById<RecyclerView>(R.id.jobsRecycler)?.adapter = jobAdapter
		// Every emission removes all sections, adds the new ones and redraws the whole list.
		getJobListViewModel().getItems().observe(viewLifecycleOwner, Observer { items ->
			jobAdapter.removeAllSections()
            for (item in items) {
                jobAdapter.addSection(item)
            }
			jobAdapter.notifyDataSetChanged()
			// Exactly one of the list and the empty layout is visible: an empty item list shows
			// only the empty layout.
			b?.findViewById<RecyclerView>(R.id.jobsRecycler)?.isVisible = !items.isEmpty()
			b?.findViewById<ConstraintLayout>(R.id.emptyLayout)?.isVisible = items.isEmpty()
		})
		return b
	}

	override fun onDestroyView() {
		// Detached before the view goes away because jobAdapter lives as long as the fragment,
		// which outlasts its RecyclerView.
		view?.findViewById<RecyclerView>(R.id.jobsRecycler)?.adapter = null
		super.onDestroyView()
	}
}
