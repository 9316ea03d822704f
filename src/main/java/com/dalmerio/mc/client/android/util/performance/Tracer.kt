package com.dalmerio.mc.client.android.util.performance

/**
 * stopTrace ends the trace that startTrace began under the same name.
 */
interface Tracer {

    fun startTrace(name: String)
    fun stopTrace(name: String)
}
