package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

/**
 * Ordinal-to-case tables for switches over AttachmentErrorType and UploadState.
 */
public final class ConfirmationSwitchMap {

    /**
     * Only PHOTO_ATTACH_SIZE_LIMIT is given case 1. Every other error type reads 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$ConfirmationViewModel$ErrorType = new int[ConfirmationViewModel.AttachmentErrorType.values().length];
    public static final int[] $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$PhotoUploadState;

    static
    {
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$ConfirmationViewModel$ErrorType[ConfirmationViewModel.AttachmentErrorType.PHOTO_ATTACH_SIZE_LIMIT.ordinal()] = 1;
        // Sized from the current UploadState values, so a constant added later reads 0 until
        // it is mapped: UPLOADED is 1, ERROR is 2.
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$PhotoUploadState = new int[UploadState.values().length];
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$PhotoUploadState[UploadState.UPLOADED.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$PhotoUploadState[UploadState.ERROR.ordinal()] = 2;
    }

}
