/*
 * Wraps a Kotlin lambda as an androidx Function for APIs that require that interface.
 */
package com.dalmerio.mc.client.android.util

import androidx.arch.core.util.Function

internal class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = function(t)
}
