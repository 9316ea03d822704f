/*
 * Shows a policy disclosure that the user answers with an accept or a decline button, each logging
 * the choice before calling a callback from DisclosureOptions. Options follow a path through
 * DisclosureViewModel: create sets a lateinit field, onViewCreated posts it into the view model,
 * and bindOptions runs when the LiveData emits. This lets a recreated fragment rebind from the
 * retained value. Neither button dismisses the dialog, so closing it is left to the callbacks or
 * the caller.
 */
package com.dalmerio.mc.client.android.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalmerio.mc.client.android.util.logInfo
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.maxunits.maximus_scs.R

class DisclosureDialog : AppCompatDialogFragment() {

  private lateinit var disclosureOptions: DisclosureOptions
  private val viewModel by viewModels<DisclosureViewModel>()

  companion object {
    fun create(disclosureOptions: DisclosureOptions) = DisclosureDialog().apply {
      this.disclosureOptions = disclosureOptions
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.f_location_permission_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back press and outside touches cannot close the dialog, so the user can respond only through
    // the two buttons.
    isCancelable = false
    dialog?.setCanceledOnTouchOutside(false)

    if (this::disclosureOptions.isInitialized) viewModel.setOptions(disclosureOptions)
    viewModel.options.observe(viewLifecycleOwner, Observer { bindOptions(it) })
  }

  /**
   * Replaces the dialog's theme with the platform ThemeOverlay style for every instance.
   */
  override fun getTheme() = android.R.style.ThemeOverlay

  private fun bindOptions(options: DisclosureOptions) {
    requireView().findViewById<TextView>(R.id.textPolicy).apply {
      // LinkMovementMethod makes the links in the policy text respond to taps.
      movementMethod = LinkMovementMethod.getInstance()
    }

    options.onAccept?.also { listener ->
      requireView().findViewById<Button>(R.id.button_action).apply {
        // The tag is taken from the options object; the callback runs right after logging, and the
        // dialog stays open.
        setOnLoggedClickListener {
          logInfo("User accept MX policy", logTag(options))
          listener()
        }
      }
    }

    options.onDecline?.also { listener ->
      requireView().findViewById<Button>(R.id.button_navigate).apply {
        setOnLoggedClickListener {
          logInfo("User decline MX policy", logTag(options))
          listener()
        }
      }
    }
  }

  class DisclosureOptions {
    var onAccept: (() -> Unit)? = null
      private set
    var onDecline: (() -> Unit)? = null
      private set

    fun setOnAccept(onAccept: (() -> Unit)?): DisclosureOptions {
      this.onAccept = onAccept
      return this
    }

    fun setOnDecline(onDecline: (() -> Unit)?): DisclosureOptions {
      this.onDecline = onDecline
      return this
    }
  }
}
