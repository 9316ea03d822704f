/*
 * Prompts for a line of text and hands it to a callback when OK is pressed, with a separate view
 * listener for cancel. Unlike the other dialogs here, the options are kept only in a lateinit
 * field with no view model. Both buttons dismiss the dialog after running their callback.
 */
package com.dalmerio.mc.client.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.mc.client.android.dialogs.BaseDialogFragment
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.maxunits.maximus_scs.R

class InputDialog : BaseDialogFragment() {

  /**
   * Read directly in onViewCreated with no isInitialized check, so an instance must be built
   * through create before its view is created.
   */
  private lateinit var options: InputDialogOptions

  companion object Factory {
    fun create(options: InputDialogOptions) = InputDialog().apply {
      this.options = options
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.f_input_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Touches outside the dialog don't close it, so the dialog ends through its buttons or another
    // dismissal.
    dialog?.setCanceledOnTouchOutside(false)

    options.title?.also {
      requireView().findViewById<TextView>(R.id.enter_password).apply { text = options.title }
    }

    requireView().findViewById<Button>(R.id.button_ok).apply {
      setOnLoggedClickListener {
        // The field is read at click time, so the text typed up to that moment is passed; with no
        // onConfirm set, OK only dismisses.
        options.onConfirm?.let {
          val input = requireView().findViewById<TextInputEditText>(R.id.edit_settings_password)
          it(input.text.toString())
        }

        dismiss()
      }
    }

    requireView().findViewById<Button>(R.id.button_cancel).apply {
      setOnLoggedClickListener {
        // The cancel button passes itself as the clicked view, and dismissal happens whether or
        // not a listener is set.
        options.clickListener?.onClick(it)
        dismiss()
      }
    }
  }

  /**
   * Chained setters return the same instance; setTitle takes a non-null String, while the callback
   * setters accept null to clear a value.
   */
  class InputDialogOptions {
    var title: String? = null
      private set
    var onConfirm: ((String) -> Unit)? = null
      private set
    var clickListener: View.OnClickListener? = null
      private set

      fun setOnConfirm(onConfirm: ((String) -> Unit)?): InputDialogOptions {
        this.onConfirm = onConfirm
        return this
      }

      fun setClickListener(clickListener: View.OnClickListener?): InputDialogOptions {
        this.clickListener = clickListener
        return this
      }

      fun setTitle(title: String): InputDialogOptions {
      this.title = title
      return this
    }
  }
}
