/*
 * Pairs a customer location name with an address name as an OrderInfoUtils subtype, equal only
 * when both match.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

data class CustomerLocationResponse(
    val customerLocationName: String,
    val addressName: String
): OrderInfoUtils()
