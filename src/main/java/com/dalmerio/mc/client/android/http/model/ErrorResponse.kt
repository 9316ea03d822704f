/*
 * Carries an error's code and message, each nullable and null by default.
 */
package com.dalmerio.mc.client.android.http.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
