/*
 * Hosts the search screen, with a toolbar holding a text field, a clear button and a back arrow
 * above a tab bar tied to a pager of result pages. While building the view it stores the route
 * reference from the navigation arguments and the field's text-change stream in the
 * activity-scoped shared model, where each page reads them. Tab selections, back presses and
 * connection changes are reported through that model. Resume and pause bracket its back-press
 * observation and disposal.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.widget.textChanges
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.util.hideKeyboard
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.setTabSelectedListener
import javax.inject.Inject

class SearchFragment : ToolbarFragment() {

    @Inject
    protected lateinit var localizationUtils: LocalizationUtils

    private val viewModel: ConnectionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ConnectionViewModel::class.java]
    }
    private val activityViewModel: SharedSearchViewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it, viewModelFactory)[SharedSearchViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    private val args: SearchFragmentArgs by navArgs()

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_search, container, false)

        viewModel.connected.observe(viewLifecycleOwner, Observer { activityViewModel.logConnectionStatus(it) })

        // This must be set before the pages call setSearchQuery with it.
        activityViewModel.routeId = args.routeReference

        // The stream is replaced each time the view is built. RxBinding's textChanges emits the
        // current text on subscription, so the clear icon's visibility is set at once and then
        // follows the text.
        activityViewModel.patternObservable = rootView.findViewById<EditText>(R.id.edit_search).textChanges()
        activityViewModel.patternObservable.subscribe(
            {
                rootView.findViewById<ImageView>(R.id.image_clear).visibility =
                    if (it.isNotEmpty()) View.VISIBLE else View.GONE
            },
            { it.message?.let { message -> logError(message, this.logTag(), it) } }
        )

        rootView.findViewById<ImageView>(R.id.image_arrow_back).setOnLoggedClickListener {
            activityViewModel.sendBackLog()
            activity?.hideKeyboard()
            findNavController().navigateUp()
        }

        rootView.findViewById<ImageView>(R.id.image_clear).setOnLoggedClickListener {
            // Clearing emits an empty text, which hides this icon and, after the debounce in each
            // page, sends an empty pattern.
            rootView.findViewById<EditText>(R.id.edit_search).text.clear()
        }

        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        rootView.findViewById<ViewPager>(R.id.pager).adapter = SearchPagerAdapter(childFragmentManager, localizationUtils)
        rootView.findViewById<TabLayout>(R.id.tab_host).setupWithViewPager(rootView.findViewById(R.id.pager))

        rootView.findViewById<TabLayout>(R.id.tab_host).setTabSelectedListener {
            // Positions 0 to 3 each log their own tab click; any other position logs nothing.
            when (it.position) {
                0 -> activityViewModel.logClickSearchAll()
                1 -> activityViewModel.logClickSearchOrder()
                2 -> activityViewModel.logClickSearchContact()
                3 -> activityViewModel.logClickSearchClient()
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with observeBackPress in onResume, so every resume starts it again after the
        // pause's dispose.
        activityViewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.observeBackPress()
    }

    override fun getToolbar(): Toolbar? {
        // Returns null until the view exists and after it is destroyed.
        val rootView = view
        return rootView?.findViewById(R.id.toolbar)
    }
}
