package com.dalmerio.mc.client.android.http.model

/**
 * The server's answer for one sent order action, matched back to it by uid.
 */
class OrderActionResult {
    var uid: String? = null
    var success: Boolean = false
}
