/*
 * Holds the latest DisclosureOptions in LiveData, exposed read-only as options; setOptions posts
 * the value, so observers receive it later on the main thread.
 */
package com.dalmerio.mc.client.android.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class DisclosureViewModel : ViewModel() {

    private val mutableOptions = MutableLiveData<DisclosureDialog.DisclosureOptions>()
    val options: LiveData<DisclosureDialog.DisclosureOptions> = mutableOptions

    fun setOptions(options: DisclosureDialog.DisclosureOptions) {
        mutableOptions.postValue(options)
    }
}
