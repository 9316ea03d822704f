/*
 * Pairs an Int resource id with a text label.
 */
package com.dalmerio.mc.client.android.model

data class OrderIcon(val resourceId: Int, val label: String)
