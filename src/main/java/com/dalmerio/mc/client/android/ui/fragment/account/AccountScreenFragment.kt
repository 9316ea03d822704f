/*
 * Screen where the user enters an account name before going on to login. On view creation it asks
 * AccountViewModel to prefill from stored settings, wires the next button to submit the typed
 * text, and then observes three view-model events. An error code opens a dialog, accountText fills
 * the input field, and successEvent navigates to login with whatever the field holds at that
 * moment. The input field is always read back from the view, never kept in the fragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener

class AccountScreenFragment : ToolbarFragment() {
    protected lateinit var dialogBuilder: DialogFactory

    private val viewModel: AccountViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
    }

    private val args: AccountScreenFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument is inverted here: wasOpen true becomes wasHere false, which
        // makes a stored account appear in the field instead of taking the successEvent clear
        // path.
        viewModel.prefillAccount(!args.wasOpen)
        setupNextButton()
        observeViewModel()
    }

    private fun setupPlaceholder() {

    }

    private fun observeViewModel() = viewModel.apply {
        successEvent.observe(viewLifecycleOwner, Observer {
            // The login argument is read from the field when the event fires, not from the value
            // the view model saved, so it keeps any spaces the view model stripped before storing.
            findNavController().navigate(AccountScreenFragmentDirections
                .actionLogin(view!!.findViewById<TextInputEditText>(R.id.edit_account).text.toString()))
        })
        errorEvent.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
        accountText.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<TextInputEditText>(R.id.edit_account).setText(it)
        })
    }

    private fun setupNextButton() {
        view!!.findViewById<Button>(R.id.next_button).setOnLoggedClickListener {
            viewModel
                .submitAccount(view!!.findViewById<TextInputEditText>(R.id.edit_account).text.toString())
        }
        setupPlaceholder()
    }

    private fun showError(errorType: Int) {
        val onClickListener = View.OnClickListener { _ ->
            val dialog = childFragmentManager.findFragmentByTag("_dialog_account") as BaseDialog
            dialog.dismiss()
        }
        BaseDialog
            .newInstance(
                when (errorType) {
                    // ERROR_STRING_ACCOUNT (4) gets the empty-account warning, while ERROR_UNKNOWN
                    // (1) and any other code get the generic error dialog.
                    AccountViewModel.ERROR_UNKNOWN -> dialogBuilder.unknownErrorDialog(onClickListener)
                    AccountViewModel.ERROR_STRING_ACCOUNT -> dialogBuilder.customWarningDialog(R.string.empty_account, onClickListener)
                    else -> dialogBuilder.unknownErrorDialog(onClickListener)
                })
            .show(childFragmentManager, "_dialog_account")
    }

    override fun getToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
