/*
 * Runs the signature screen, which asks SignatureViewModel to load a route point and order taken
 * from the navigation arguments. It passes drawing, clear and submit events from the views to the
 * view model. It reacts to the view model's LiveData by restyling the clear button, filling the
 * signature and name fields, focusing the name field or showing toasts. The observers are bound to
 * viewLifecycleOwner, so they stop with the view while the view models stay. Lifecycle hooks tell
 * the view model when the screen resumes, pauses and saves state.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding2.widget.text
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.util.ImageLoader
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.f_signature.*
import kotlinx.android.synthetic.main.f_signature.view.*

class SignatureFragment : ToolbarFragment() {

    // Created lazily on first use and scoped to this fragment, so later accesses get the same
    // instance.
    private val viewModel: SignatureViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SignatureViewModel::class.java)
    }

    private val parentViewModel: ConnectionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ConnectionViewModel::class.java)
    }

    @Inject
    lateinit var resourceProvider: ResourceHelper

    @Inject
    lateinit var helper: ImageLoader

    private val args: SignatureFragmentArgs by navArgs()

    // Takes resolved color values, not resource ids, and switches whether the clear button can be
    // clicked; callers pass either the dark-on-white enabled style or the greyed disabled style.
    private fun applyButtonStyle(colorId: Int, textColorId: Int, isEnable: Boolean) {
        button_clear.apply {
            setBackgroundColor(colorId)
            setTextColor(textColorId)
            this.isEnabled = isEnable
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_signature, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the listeners and observers are attached; this is fine because
        // LiveData still delivers its latest value to observers added afterwards.
        viewModel.loadRoutePoint(args.routePointReference, args.orderReference)
        setupListeners()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The null check covers the case where the view is already gone when state is saved;
        // otherwise the drawn signature is handed to the view model so it outlives the view.
        signatureView?.apply {
            viewModel.updateSignatureBase64(this.getSignAsBase64())
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.disposeSubscription()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onSignatureOpened()
    }

    private fun observeViewModel() {
        // Only logs the connection state; it does not change anything on screen.
        parentViewModel.connected.observe(viewLifecycleOwner) {
            viewModel.logConnectionStatus(value = it)
        }
        viewModel.apply {

            signatureVisible.observe(viewLifecycleOwner) {
                this@SignatureFragment.applyButtonStyle(
                    resourceProvider.getColor(R.color.dark),
                    resourceProvider.getColor(R.color.white), true
                )
            }
            signatureHidden.observe(viewLifecycleOwner) {
                this@SignatureFragment.applyButtonStyle(
                    resourceProvider.getColor(R.color.non_clickable_button),
                    resourceProvider.getColor(R.color.dark), false
                )
            }
            signatureBase64.observe(viewLifecycleOwner) { sign ->
                signatureView.loadSignature(sign)
            }
            // The keyboard-toggling listener is set before focus is requested, so taking focus
            // also opens the keyboard for typing the name.
            signatureEmpty.observe(viewLifecycleOwner) {
                edit_username.apply {
                    onFocusChangeListener = FocusChangeListener
                    requestFocus()
                }
            }
            signatureName.observe(viewLifecycleOwner) {
                edit_username.setText(it)
            }
            messageEvent.observe(viewLifecycleOwner) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }

        }
    }


    private fun setupListeners() {
        // The boolean from the signature view's callback is forwarded unchanged to the view model.
        signatureView.listener = { viewModel.setSignatureDisplayed(it) }

        button_action.setOnLoggedClickListener {
            // RxBinding text consumer; the result is not used
            edit_username.text()
            // Sends the typed name, the drawing as Base64 and whether the drawing is empty; the
            // nav controller is passed so the view model can move to the next screen.
            viewModel.submitSignature(
                findNavController(),
                edit_username.text.toString(),
                signatureView.getSignAsBase64(),
                signatureView.isEmpty()
            )
        }

        button_clear.setOnLoggedClickListener {
            // Clears the drawing on screen first, then tells the view model to delete its stored
            // signature.
            signatureView.clear()
            viewModel.deleteSignature()
        }


        edit_username.setOnLoggedClickListener { viewModel.onScreenLeft() }

    }

    // Returns null before the view exists or after it is destroyed.
    override fun getToolbar() :Toolbar? = view?.toolbar
    // Uses ADJUST_NOTHING, so the window is neither resized nor panned when the keyboard opens.
    override fun setSoftInputAdjustPan() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

}
