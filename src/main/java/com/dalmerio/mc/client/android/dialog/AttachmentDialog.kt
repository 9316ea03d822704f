/*
 * Shows a dialog that offers camera, gallery and cancel choices, each wired to a callback supplied
 * through an AttachmentOptions builder. create stores the options in a lateinit field, and
 * onViewCreated posts them into an AttachmentViewModel. The dialog binds its views whenever that
 * view model's LiveData emits. Routing the options through the view model lets a recreated
 * fragment, whose field was never set, rebind from the value the retained view model still holds.
 */
package com.dalmerio.mc.client.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalmerio.maxunits.maximus_scs.R

class AttachmentDialog : AppCompatDialogFragment() {

    /**
     * Set only by create; it stays uninitialized when the system recreates the fragment through
     * its no-argument constructor, which is why onViewCreated checks it before use.
     */
    private lateinit var attachmentOptions: AttachmentOptions
    private val viewModel by viewModels<AttachmentViewModel>()

    companion object {
        fun create(attachmentOptions: AttachmentOptions) = AttachmentDialog().apply {
            this.attachmentOptions = attachmentOptions
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_attachment_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue delivers on the main thread later, so bindOptions runs after this method
        // returns, not inside it.
        if (this::attachmentOptions.isInitialized) viewModel.setOptions(attachmentOptions)
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView in bindOptions finds a view.
        viewModel.options.observe(viewLifecycleOwner, Observer { bindOptions(it) })
    }

    private fun bindOptions(options: AttachmentOptions) {

        options.title?.also {
            requireView().findViewById<TextView>(R.id.dialog_title).apply { text = it }
        }

        // A null listener leaves its row with no click handler at all, so tapping it does nothing.
        options.openCameraListener?.also { listener ->
            requireView().findViewById<TextView>(R.id.text_camera).apply {
                // The dialog is dismissed first and the callback runs afterwards, so a callback
                // that opens another screen does so with this dialog already closing.
                setOnClickListener {
                    dismiss()
                    listener.invoke()
                }
            }
        }

        options.openGalleryListener?.also { listener ->
            requireView().findViewById<TextView>(R.id.text_gallery).apply {
                setOnClickListener {
                    dismiss()
                    listener.invoke()
                }
            }
        }

        options.cancelListener?.also { listener ->
            requireView().findViewById<TextView>(R.id.text_cancel).apply {
                setOnClickListener {
                    dismiss()
                    listener.invoke()
                }
            }
        }
    }

    /**
     * Holds optional callbacks set through chained setters, each of which returns the same
     * instance so calls can be strung together.
     */
    class AttachmentOptions {
        var title: String? = null
            private set
        var openCameraListener: (() -> Unit)? = null
            private set
        var cancelListener: (() -> Unit)? = null
            private set
        var openGalleryListener: (() -> Unit)? = null
            private set

        fun setOpenCameraListener(openCameraActionListener: () -> Unit): AttachmentOptions {
            openCameraListener = openCameraActionListener
            return this
        }

        fun setOpenGalleryListener(openGalleryActionListener: () -> Unit): AttachmentOptions {
            openGalleryListener = openGalleryActionListener
            return this
        }

        fun setCancelListener(buttonCancelListener: () -> Unit): AttachmentOptions {
            cancelListener = buttonCancelListener
            return this
        }
    }
}
