/*
 * Shows one section type of search results, driven by the route and the typed pattern stored in
 * the activity-scoped shared search model. The section type comes from the arguments that
 * newInstance writes, the route id goes to setSearchQuery, and typed text reaches setPattern after
 * debounce and throttle. A route record change asks for fresh sections, and each new section list
 * rebuilds the adapter and swaps between placeholder and list.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ViewModelFragment
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderListFragment : ViewModelFragment() {

    private val orderListViewModel: SearchViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[SearchViewModel::class.java]
    }
    /**
     * This is the same activity-scoped model that the parent search fragment fills; with no
     * activity the lookup throws.
     */
    private val activityViewModel: SharedSearchViewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it)[SharedSearchViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }
    private val adapter = SearchResultAdapter()
    private var patternDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument fails this cast, so the fragment must be built through newInstance.
        orderListViewModel.sectionType = (arguments?.getSerializable("sectionType") as SearchViewModel.SectionType)

        // Each route record update asks for fresh sections, which arrive through the sections
        // observer below.
        orderListViewModel.routeRecord.observe(viewLifecycleOwner, Observer { orderListViewModel.refreshSections() })
        orderListViewModel.sections.observe(viewLifecycleOwner, Observer { list ->
            adapter.removeAllSections()
            list.forEach {
                adapter.addSection(it)
            }
            // An empty list shows the placeholder and hides the list; any sections do the reverse.
            view.findViewById<ConstraintLayout>(R.id.placeholder).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            view.findViewById<RecyclerView>(R.id.recycleView).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        })
        orderListViewModel.searchEvents.observe(
            viewLifecycleOwner,
            Observer {
                it?.let { findNavController().handleNavigation(it) }
            }
        )

        // Depends on the parent having set routeId and patternObservable on the shared model
        // before this view is created.
        orderListViewModel.setSearchQuery(activityViewModel.routeId)

        // The fragment can outlive its view and get a new one, so an older subscription is dropped
        // first.
        patternDisposable?.dispose()
        // Debounce waits for 500 ms without new text, then throttleFirst drops anything within 250
        // ms of the last emission it passed. Typing "ab" quickly and pausing sends
        // setPattern("ab") once, about 500 ms after the last keystroke, on the io scheduler.
        patternDisposable = activityViewModel.patternObservable.debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io()).throttleFirst(250L, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(
            {
                orderListViewModel.setPattern(it.toString())
            },
            { it.message?.let { message -> logError(message, activityViewModel.logTag(), it) } }
        )

        val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        view.findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(decoration)

        view.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
    }

    override fun onDestroyView() {
        // Stops pattern updates once the view is gone and detaches the field-held adapter from the
        // destroyed RecyclerView.
        patternDisposable?.dispose()
        patternDisposable = null
        view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter = null
        super.onDestroyView()
    }

    companion object {

        fun newInstance(sectionType: SearchViewModel.SectionType): OrderListFragment = OrderListFragment().apply {
            val args = Bundle()
            args.putSerializable(
                "sectionType",
                sectionType
            )
            arguments = args
        }
    }
}
