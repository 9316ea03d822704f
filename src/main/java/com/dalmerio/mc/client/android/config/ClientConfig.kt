/*
 * Immutable server and location-interval settings; the interval defaults parse "60" and "180" into
 * Long values.
 */
package com.dalmerio.mc.client.android.config

data class ClientConfig(
    val host: String = "https://dispatch.example",
    val port: String = "443",
    val sso: Boolean = false,
    val locationSaveInterval: Long = "60".toLong(),
    val locationSendInterval: Long = "180".toLong()
)
