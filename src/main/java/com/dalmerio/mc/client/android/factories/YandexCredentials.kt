/*
 * Fetches the account settings from the server and stores its two Yandex values through the
 * settings editor; failures are only logged.
 */
package com.dalmerio.mc.client.android.factories

import android.annotation.SuppressLint
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag

class YandexCredentials(private val httpClient: HttpClient,
                        private val settingsBuilder: AppSettings.SettingsEditor) {

    @SuppressLint("CheckResult")
    fun loadCredentials() {
        httpClient.getAccountSettings().subscribe({ settings ->
            settingsBuilder.apply {
                // Both values are set on the editor and committed together by the apply() that
                // follows.
                setYandexClientId(settings.yandexClientId)
                setYandexRsaPrivateKey(settings.yandexRsaPrivateKey)
            }.apply()
        }, { error ->
            error.message?.let {
                logError(it, logTag(), error)
            }
        })
    }
}
