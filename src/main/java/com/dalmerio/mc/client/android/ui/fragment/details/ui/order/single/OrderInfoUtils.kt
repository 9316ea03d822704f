/*
 * Declares an empty sealed class with no subclasses in this file.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

sealed class OrderInfoUtils
