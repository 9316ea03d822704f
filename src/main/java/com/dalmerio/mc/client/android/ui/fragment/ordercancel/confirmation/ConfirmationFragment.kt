/*
 * Connects the confirmation screen to ConfirmationViewModel. Navigation arguments start the view
 * model, and clicks are forwarded to it as calls. Observers bound to viewLifecycleOwner turn its
 * LiveData into a camera launch, a photo preview, toasts, the confirm button's state and
 * navigation. Camera and gallery results return through onActivityResult and are passed on with
 * the content resolver. Back-press handling is switched on in onResume and off in onPause.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.AttachmentDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.util.ImageFileManager
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener

/**
 * Last step of failing an order or an item and of adding an attachment: an optional photo from
 * the camera or the gallery and a comment, then confirm. ConfirmationViewModel stores the photo
 * and decides where to go next.
 */
class ConfirmationFragment : ToolbarFragment() {

    /**
     * Must be assigned before onViewCreated runs. Kotlin throws
     * UninitializedPropertyAccessException if a lateinit property is read while still unset.
     */
    lateinit var dialogFactory: DialogFactory

    lateinit var imageFileManager: ImageFileManager

    /**
     * Reads the typed arguments from the navigation Bundle the first time they are used.
     */
    private val args: ConfirmationFragmentArgs by navArgs()

    /**
     * Created on first access, which happens in onViewCreated. The view model is scoped to this
     * fragment, so it survives view recreation while the fragment lives.
     */
    private val viewModel: ConfirmationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ConfirmationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners and observers are set up, so the view model has the order,
        // route and reason context before any user action reaches it.
        viewModel.startConfirmation(
            args.orderReference,
            args.routePointReference,
            args.routeReference,
            args.failReason,
            args.photoPath,
            args.comment,
            args.reason
        )
        // Prefills the comment box from the arguments, so a comment passed in is shown and can
        // still be edited.
        view.findViewById<EditText>(R.id.edit_comment).setText(args.comment)
        view.findViewById<Button>(R.id.button_add_photo).setOnLoggedClickListener {
            viewModel.trackAddAttachment()
            // The first choice opens image picking, the second asks the view model for a photo
            // file, which the photoFileSource observer then opens in the camera, and the third
            // does nothing.
            AttachmentDialog.create(dialogFactory.photoSourceDialog(
                { imageFileManager.pickImage(this, requireActivity()) },
                { viewModel.createPhotoFile() },
                {}
            )).show(childFragmentManager, "_dialog_attachment")
        }
        view.findViewById<View>(R.id.button_remove_photo).setOnLoggedClickListener { viewModel.removeAttachment() }
        view.findViewById<Button>(R.id.button_confirm).setOnLoggedClickListener {
            // The comment is read at click time, and it is saved before confirmCancellation runs
            // with the same text.
            val comment = view.findViewById<EditText>(R.id.edit_comment).text.toString()
            viewModel.saveCommentAction(args.orderReference, comment)
            viewModel.confirmCancellation(args.reason, comment)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // A failed camera launch is passed to the view model's handleError instead of escaping the
        // observer.
        viewModel.photoFileSource.observe(viewLifecycleOwner, Observer { file ->
            try {
                imageFileManager.launchCamera(this, file)
            } catch (e: Exception) {
                viewModel.handleError(e)
            }
        })
        viewModel.attachedPhoto.observe(viewLifecycleOwner, Observer { file -> showPhoto(Uri.fromFile(file)) })
        viewModel.removedFlag.observe(viewLifecycleOwner, Observer { showPhoto(null) })
        viewModel.sizeLimitSignal.observe(viewLifecycleOwner, Observer { error ->
            Toast.makeText(requireContext(), getString(error.stringResId), Toast.LENGTH_LONG).show()
        })
        viewModel.uploadStateEvent.observe(viewLifecycleOwner, Observer { state ->
            if (state == UploadState.ERROR) {
                Toast.makeText(requireContext(), R.string.unknown_error, Toast.LENGTH_LONG).show()
            }
        })
        viewModel.canConfirmLive.observe(viewLifecycleOwner, Observer { canConfirm ->
            requireView().findViewById<Button>(R.id.button_confirm).isEnabled = canConfirm
        })
        viewModel.orderFailNavigation.observe(viewLifecycleOwner, Observer { findNavController().navigate(it) })
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            // A confirmed item fail tells the item screens, which close back to the list.
            if (args.reason != CancelProblem.ATTACHMENT.name) {
                setFragmentResult("CONFIRMATION_REQUEST", bundleOf("CONFIRMATION_RESULT" to true))
            }
            findNavController().navigateUp()
        })
    }

    /**
     * A null uri clears the preview and hides the remove button, and any other uri shows both.
     */
    private fun showPhoto(uri: Uri?) {
        requireView().findViewById<ImageView>(R.id.image_photo).setImageURI(uri)
        requireView().findViewById<View>(R.id.button_remove_photo).visibility = if (uri != null) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return
        // Request code 15 goes to capturePhoto and 16 to attachPhotoFromUri, and any other code is
        // ignored. data?.data may pass null when the intent carries no uri.
        when (requestCode) {
            15 -> viewModel.capturePhoto(requireContext().contentResolver)
            16 -> viewModel.attachPhotoFromUri(data?.data, requireContext().contentResolver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with disposeBackPress in onPause, so back presses are handled only while the
        // fragment is resumed.
        viewModel.observeBackPress()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disposeBackPress()
    }

    /**
     * Returns null while the fragment has no view.
     */
    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)
}
