/*
 * Holds one address name as an OrderInfoUtils subtype, with data-class equality and copy.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

data class AddressResponse(
    val addressName: String
): OrderInfoUtils()
