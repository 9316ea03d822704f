/*
 * Carries two optional account settings, null by default, as a Serializable value.
 */
package com.dalmerio.mc.client.android.http.model

import java.io.Serializable

data class AccountSettings(
    val yandexRsaPrivateKey: String? = null,
    val yandexClientId: String? = null
) : Serializable
