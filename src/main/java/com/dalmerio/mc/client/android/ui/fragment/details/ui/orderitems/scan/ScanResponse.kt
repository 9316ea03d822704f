/*
 * The closed set of results that processBarcode returns for one barcode.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

sealed class ScanResponse
