/*
 * Holds the latest AttachmentOptions in LiveData, exposed read-only as options; setOptions posts
 * the value, so observers receive it later on the main thread.
 */
package com.dalmerio.mc.client.android.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class AttachmentViewModel : ViewModel() {

    private val mutableOptions = MutableLiveData<AttachmentDialog.AttachmentOptions>()
    val options: LiveData<AttachmentDialog.AttachmentOptions> = mutableOptions

    fun setOptions(options: AttachmentDialog.AttachmentOptions) {
        mutableOptions.postValue(options)
    }
}
