/*
 * Builds ready-made option objects for the app's dialogs, one method per situation, each creating
 * a new options instance and filling it inside apply. Texts are looked up through
 * localizationUtils when the method runs, so the returned options hold resolved strings, not
 * resource ids. Most methods return BaseDialog.Options with an icon, a subtitle and one or two
 * buttons. The photo source, password, disclosure and permission methods return their own dialog
 * classes' option types. Nothing here shows a dialog; callers pass in listeners and display the
 * result.
 */
package com.dalmerio.mc.client.android.dialogs

import android.view.View
import androidx.annotation.StringRes

import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialog.AttachmentDialog
import com.dalmerio.mc.client.android.dialog.DisclosureDialog
import com.dalmerio.mc.client.android.dialog.InputDialog
import com.dalmerio.mc.client.android.dialog.PermissionDialog
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.factories.ResourceHelper

/**
 * Holds no state besides the two helpers, so calls are independent and each result can be changed
 * further by the caller without touching others.
 */
class DialogFactory(
    private val localizationUtils: LocalizationUtils,
    private val resourceProvider: ResourceHelper,
) {

    /**
     * Single-button warning: ic_warning icon, incorrect_account subtitle and an OK button wired to
     * actionListener.
     */
    fun incorrectAccountDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(R.string.incorrect_account))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    /**
     * Only the three callbacks are stored; no texts or icons are set here.
     */
    fun photoSourceDialog(
        openGalleryListener: () -> Unit,
        openCameraListener: () -> Unit,
        cancelListener: () -> Unit,
    ): AttachmentDialog.AttachmentOptions {
        return AttachmentDialog.AttachmentOptions().apply {
            setOpenGalleryListener(openGalleryListener)
            setOpenCameraListener(openCameraListener)
            setCancelListener(cancelListener)
        }
    }

    fun deleteItemDialog(
        message: String,
        actionListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_delete)
            // The fixed delete-item subtitle goes above the caller's message.
            setSubtitle(localizationUtils.getString(R.string.mx_msg_delete_item))
            setMessage(message)
            // Labels and listeners cross slots here: the action button shows the cancel text and
            // runs cancelListener, and the cancel button shows the delete text and runs
            // actionListener, so tapping Delete triggers actionListener.
            setActionButton(localizationUtils.getString(R.string.cancel), cancelListener)
            setCancelButton(localizationUtils.getString(R.string.delete), actionListener)
        }
    }

    /**
     * Produces the same options as messageWarningDialog and iconWarningDialog: warning icon,
     * subtitle from messageRes and an OK button.
     */
    fun customWarningDialog(
        @StringRes messageRes: Int,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(messageRes))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun groupOrdersDeletedDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(R.string.group_orders_deleted_error))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    /**
     * onConfirm may be null and is passed on unchanged; cancelListener is attached through
     * setClickListener.
     */
    fun passwordPromptDialog(
        onConfirm: ((String) -> Unit)?,
        cancelListener: View.OnClickListener,
    ): InputDialog.InputDialogOptions {
        return InputDialog.InputDialogOptions().apply {
            setOnConfirm(onConfirm)
            setClickListener(cancelListener)
            setTitle(localizationUtils.getString(R.string.mx_enter_password))
        }
    }

    fun resetConfirmDialog(
        @StringRes messageRes: Int,
        cancelListener: View.OnClickListener,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning_red)
            setSubtitle(localizationUtils.getString(messageRes))
            setMessage(localizationUtils.getString(R.string.sure_want_reset))

            // This is the only use of resourceProvider in the factory. Together with the red
            // warning icon, it gives the buttons the button_negative color.
            setButtonColor(resourceProvider.getColor(R.color.button_negative))
            setActionButton(localizationUtils.getString(R.string.reset), actionListener)
            setCancelButton(localizationUtils.getString(R.string.cancel), cancelListener)
        }
    }

    /**
     * Apply maps to setOnAccept and deny to setOnDecline; no texts are set here.
     */
    fun applyDenyDialog(applyListener: () -> Unit, denyListener: () -> Unit): DisclosureDialog.DisclosureOptions {
        return DisclosureDialog.DisclosureOptions().apply {
            setOnAccept(applyListener)
            setOnDecline(denyListener)
        }
    }

    /**
     * Retry dialog: the action button reads try again and runs actionListener, and the cancel
     * button runs cancelListener.
     */
    fun noInternetDialog(
        actionListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_nointernet)
            setSubtitle(localizationUtils.getString(R.string.no_internet_connection))
            setMessage(localizationUtils.getString(R.string.check_your_connection))
            setActionButton(localizationUtils.getString(R.string.try_again_button), actionListener)
            setCancelButton(localizationUtils.getString(R.string.cancel), cancelListener)
        }
    }

    fun orderDeletedDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(R.string.order_deleted_error))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    /**
     * Unlike the other methods, the message and button label arrive as finished strings from the
     * caller, so nothing is localized here.
     */
    fun goToSettingsDialog(
        message: String,
        actionButton: String,
        actionGoToSettings: View.OnClickListener,
    ): PermissionDialog.Options {
        return PermissionDialog.Options().apply {
            setButton(actionButton, actionGoToSettings)
            setMessage(message)
        }
    }

    fun routeDeletedDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(R.string.route_deleted_error))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    /**
     * No icon is set. plainNoticeDialog builds exactly the same options, and successDialog builds
     * on this one.
     */
    fun plainMessageDialog(
        @StringRes messageRes: Int,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setSubtitle(localizationUtils.getString(messageRes))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun plainNoticeDialog(
        @StringRes messageRes: Int,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setSubtitle(localizationUtils.getString(messageRes))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun messageWarningDialog(
        @StringRes messageRes: Int,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(messageRes))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun iconWarningDialog(
        @StringRes messageRes: Int,
        actionListener: View.OnClickListener,
    ): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(messageRes))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun successDialog(@StringRes messageRes: Int, actionListener: View.OnClickListener): BaseDialog.Options {
        // Starts from plainMessageDialog and then adds the success icon, so the subtitle and OK
        // button match it; the base sets no image, so ic_successfully is the only one.
        return plainMessageDialog(messageRes, actionListener).apply {
            setImageRes(R.drawable.ic_successfully)
        }
    }

    fun suspendJobDialog(
        actionListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
        seeDetailsListener: View.OnClickListener,
    ): BaseDialog.Options {
        // Uses ask text and info instead of a subtitle, and adds a third, link button that runs
        // seeDetailsListener.
        return BaseDialog.Options().apply {
            setAskText(localizationUtils.getString(R.string.suspend_other_job))
            setInfo(localizationUtils.getString(R.string.message_job_in_progress))
            setActionButton(localizationUtils.getString(R.string.suspend), actionListener)
            setCancelButton(localizationUtils.getString(R.string.mx_cancel), cancelListener)
            setLinkButton(localizationUtils.getString(R.string.see_job_details), seeDetailsListener)
            setImageRes(R.drawable.ic_logistics_truck)
        }
    }

    fun leaveUnfilledDialog(actionListener: View.OnClickListener, cancelListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_delivery_box_on_a_hand)
            setSubtitle(localizationUtils.getString(R.string.leave_with_unfilled_items))
            // Slots cross as in deleteItemDialog: the action button shows complete but runs
            // cancelListener, and the cancel button runs actionListener.
            setActionButton(localizationUtils.getString(R.string.complete), cancelListener)
            setCancelButton(localizationUtils.getString(R.string.cancel), actionListener)
        }
    }

    fun unknownErrorDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            // Generic fallback with the warning icon, the unknown_error subtitle and a single OK
            // button.
            setSubtitle(localizationUtils.getString(R.string.unknown_error))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun alreadyLoggedInDialog(actionListener: View.OnClickListener): BaseDialog.Options {
        return BaseDialog.Options().apply {
            setImageRes(R.drawable.ic_warning)
            setSubtitle(localizationUtils.getString(R.string.fail_user_already_logged_in))
            setActionButton(localizationUtils.getString(R.string.ok_button), actionListener)
        }
    }

    fun verifyLocationDialog(
        actionListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
    ): BaseDialog.Options {
        // Same layout as suspendJobDialog without the link button: question, info line, update and
        // cancel buttons, and the location alert icon.
        return BaseDialog.Options().apply {
            setAskText(localizationUtils.getString(R.string.mx_msg_verify_location_question))
            setInfo(localizationUtils.getString(R.string.mx_msg_verify_location_info))
            setActionButton(localizationUtils.getString(R.string.mx_update), actionListener)
            setCancelButton(localizationUtils.getString(R.string.mx_cancel), cancelListener)
            setImageRes(R.drawable.ic_location_alert)
        }
    }
}
