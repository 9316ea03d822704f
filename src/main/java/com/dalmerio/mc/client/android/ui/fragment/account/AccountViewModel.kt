/*
 * Checks and stores the account name, and tells the screen what to show through three single
 * events: an error code, text for the input field, and success. prefillAccount decides at start-up
 * whether to use the stored account or, when none is stored, a fixed default for certain build
 * flavors.
 */
package com.dalmerio.mc.client.android.ui.fragment.account

import androidx.lifecycle.ViewModel
import com.dalmerio.maxunits.maximus_scs.BuildConfig
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent

class AccountViewModel(
    private val settings: AppSettings,
    private val settingsBuilder: AppSettings.SettingsEditor
) : ViewModel() {
    companion object {
        const val ERROR_UNKNOWN = 1
        const val ERROR_STRING_ACCOUNT = 4
    }

    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Int>()
    val accountText = SingleLiveEvent<String>()

    fun submitAccount(account: String) {
        if (account.isBlank()) {
            errorEvent.postValue(ERROR_STRING_ACCOUNT)
        } else {
            // Removes every whitespace character, not only at the ends, so "  ab c " is saved as
            // "abc". Blank input never gets here and posts ERROR_STRING_ACCOUNT instead.
            val cleardString = account.filter { !it.isWhitespace() }
            settingsBuilder.setAccount(cleardString)
            settingsBuilder.apply()
            successEvent.clear()
        }
    }

    fun prefillAccount(wasHere: Boolean) {
        if (settings.account.isNullOrEmpty()) {
            when {
                // Only these two flavors get a default. In any other flavor with no stored
                // account, nothing is posted and the field stays empty.
                BuildConfig.FLAVOR == "maximusUat" -> {
                    accountText.postValue("scsuat")
                    submitAccount("scsuat")
                }
                BuildConfig.FLAVOR == "maximusProd" -> {
                    accountText.postValue("scsmagenta")
                    submitAccount("scsmagenta")
                }
            }
        } else {
            if (wasHere) {
                successEvent.clear()
            } else {
                accountText.postValue(settings.account)
            }
        }
    }
}
