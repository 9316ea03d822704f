/*
 * Result screen shown after a cancellation. It forwards the navigation arguments to
 * SuccessfulCancellationViewModel and reacts to what comes back. A string resource id becomes the
 * on-screen message. Each of three events sends the navigation controller to a different
 * destination: back to the run, to the run list or to the group.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.dialogs.orderactions.backToGroup
import com.dalmerio.mc.client.android.dialogs.orderactions.backToRun
import com.dalmerio.mc.client.android.dialogs.orderactions.backToRunList

class SuccessfulCancellationFragment : ToolbarFragment() {
    private val viewModel: SuccessfulCancellationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SuccessfulCancellationViewModel::class.java)
    }

    private val args: SuccessfulCancellationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_success_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before viewCreated is called, so any event the view model emits
        // while handling the arguments already has a listener.
        observeViewModel()
        // Passes the failure kind, the route, route point and order references, the chosen reason
        // and the comment, in the order viewCreated takes them.
        viewModel.viewCreated(
            args.failType,
            args.routeRef,
            args.routePointRef,
            args.orderRef,
            args.failReason,
            args.comment
        )
    }

    private fun observeViewModel() = viewModel.apply {
        failMessageResIdLive.observe(viewLifecycleOwner, Observer { setMessageText(it) })

        orderFailedEvent.observe(viewLifecycleOwner, Observer { findNavController().backToRun() })
        completedEvent.observe(viewLifecycleOwner, Observer {
            findNavController().backToRunList()
        })
        routeFailedEvent.observe(viewLifecycleOwner, Observer {
            findNavController().backToGroup()
        })
    }

    private fun setMessageText (@StringRes msgRes: Int) {
        view!!.findViewById<TextView>(R.id.fail_message).setText(msgRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbar(): Toolbar? {
        // Returning null means this screen supplies no toolbar to ToolbarFragment.
        return null
    }
}
