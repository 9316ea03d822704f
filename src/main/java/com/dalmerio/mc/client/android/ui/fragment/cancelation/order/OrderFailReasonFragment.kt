/*
 * Shows a list of reasons for failing an order and routes the user onward once one is picked. On
 * view creation it initialises OrderCancelViewModel from the navigation arguments and feeds the
 * connection status into it. A tap on a list item passes the chosen text to postFailReason. The
 * ViewModel answers through orderFailReason, which opens the confirmation screen, or through
 * routeFailReason, which goes straight to the success screen as a run fail.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel
import com.dalmerio.mc.client.android.ui.fragment.cancelation.FailReasonAdapter
import com.dalmerio.mc.client.android.ui.fragment.cancelation.FailType
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.CancelProblem

class OrderFailReasonFragment : ToolbarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_order_fail_reason, container, false)
    }

    /**
     * Both ViewModels are fetched with this fragment as owner, so they are scoped to this fragment
     * rather than to the activity.
     */
    private val cancelationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            OrderCancelViewModel::class.java
        )
    }
    private val sharedViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ConnectionViewModel::class.java) }
    private val args: OrderFailReasonFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the fragment comes back from the back stack.
        cancelationViewModel.init(args.isOrderFail, args.routeReference, args.routePointReference, args.orderReference)

        sharedViewModel.apply {
            connected.observe(viewLifecycleOwner, Observer {
                cancelationViewModel.logConnectionStatus(it)
            })
        }

        cancelationViewModel.orderFailReason.observe(viewLifecycleOwner, Observer {
            navigateOrderFail(it)
        })
        cancelationViewModel.routeFailReason.observe(viewLifecycleOwner, Observer {
            navigateRunFail(it)
        })

        // Each emission replaces the adapter. When the value is true the list comes from the
        // ViewModel's orderCancelReasons, otherwise from the pickup_abort_code_array resource.
        cancelationViewModel.hasCancelReasons.observe(viewLifecycleOwner, Observer { hasReasonsFromMessage ->
            view.findViewById<RecyclerView>(R.id.orderFailsRecyclerView).apply {
                adapter = createAdapter(
                    if (hasReasonsFromMessage) cancelationViewModel.orderCancelReasons
                    else requireContext().resources.getStringArray(R.array.pickup_abort_code_array).toCollection(ArrayList())
                )
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null until the view exists.
     */
    override fun getToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    private fun createAdapter(items: ArrayList<String>): FailReasonAdapter {
        return FailReasonAdapter(items) { cancelationViewModel.postFailReason(it) }
    }

    /**
     * A run fail skips the confirmation screen. The arguments follow the order type, route, route
     * point, order, reason, comment, and the comment is empty.
     */
    private fun navigateRunFail(item: String) {
        val direction = CancelOrderFragmentDirections.successCancelOrderFragment(
            FailType.RUN_FAIL.name,
            args.routeReference,
            args.routePointReference,
            args.orderReference,
            item, ""
        )
        findNavController().navigate(direction)
    }

    private fun navigateOrderFail(item: String) {
        // The argument order differs from the success direction: the reason comes before the
        // order, route and route point references, followed by two empty strings.
        val action = CancelOrderFragmentDirections.confirmationFragment(
            CancelProblem.FAIL_ORDER.name,
            item,
            args.orderReference,
            args.routeReference,
            args.routePointReference,
            "",
            ""
        )
        findNavController().navigate(action)
    }
}
