/*
 * A scan response that carries only an Int message resource.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

data class ScanErrorResponse(
    val msgResource: Int,
) : ScanResponse()
