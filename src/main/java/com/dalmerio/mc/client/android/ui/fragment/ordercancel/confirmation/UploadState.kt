/*
 * Two upload outcomes: the upload succeeded, or it ended in an error.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation

enum class UploadState {
    UPLOADED,

    ERROR
}
