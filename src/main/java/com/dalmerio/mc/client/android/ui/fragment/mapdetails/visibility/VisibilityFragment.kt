/*
 * Shows a dialog with three switches that decide whether suspended, completed and rejected orders
 * are visible. Each switch starts from VisibilityViewModel's cached flag. Each toggle is then
 * passed to the matching set*Filter method, which logs the change and stores it. The close button
 * only dismisses the dialog.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.BaseDialogFragment
import com.dalmerio.mc.client.android.di.HasActivityInjector
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import javax.inject.Inject

class VisibilityFragment : BaseDialogFragment(), HasActivityInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory must already be injected when onCreateView first reads this property. Because
     * of(this, ...) is used, the instance is scoped to this dialog fragment.
     */
    private val viewModel: VisibilityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(VisibilityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_order_visibility, container, false)

        // isChecked is set before the listener is attached, so setting the starting state does not
        // call setSuspendedFilter or log a change. The other two switches use the same order.
        view.findViewById<SwitchCompat>(R.id.switchSuspended).apply {
            isChecked = viewModel.suspended
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setSuspendedFilter(isChecked)
            }
        }

        view.findViewById<SwitchCompat>(R.id.switchCompleted).apply {
            isChecked = viewModel.completed
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setCompletedFilter(isChecked)
            }
        }

        view.findViewById<SwitchCompat>(R.id.switchRejected).apply {
            isChecked = viewModel.rejected
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setRejectedFilter(isChecked)
            }
        }

        view.findViewById<ImageButton>(R.id.btnClose).setOnLoggedClickListener {
            dismiss()
        }

        return view
    }

    companion object {
        fun newInstance() = VisibilityFragment()
    }
}
