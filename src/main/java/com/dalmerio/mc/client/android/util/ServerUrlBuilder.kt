/*
 * Builds the server URL from the stored account, host and port settings, and saves the resulting
 * host back through the settings editor on every call.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.config.AppSettings

class ServerUrlBuilder(private val settings: AppSettings, private val settingsBuilder: AppSettings.SettingsEditor) {
    fun buildUrl(postfix: String): String {
        val account = settings.getAccount()
        val port = settings.getPort()
        var host = settings.getHost()
        var protocol = "https://"
        // Port 443 picks https and any other port http, but a scheme already on the host overrides
        // this.
        if (port == "443") protocol = "https://"
        else protocol = "http://"
        if (host.startsWith("http://")) {
            host = host.removePrefix("http://")
            protocol = "http://"
        } else if (host.startsWith("https://")) {
            host = host.removePrefix("https://")
            protocol = "https://"
        }

        val finalHost = host.removeSuffix("/")
        if (settings.ssoEnabled) {
            val url = if (account.length > 0) {
                account + "." + finalHost
            } else {
                finalHost
            }

            settingsBuilder.setFinalHost(url)
            settingsBuilder.apply()
            return protocol + url + ":" + port + postfix
        }

        settingsBuilder.setFinalHost(finalHost)
        settingsBuilder.apply()
        return protocol + finalHost + ":" + port + postfix
    }
}
