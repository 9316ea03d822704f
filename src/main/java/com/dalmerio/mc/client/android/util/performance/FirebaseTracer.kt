package com.dalmerio.mc.client.android.util.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

class FirebaseTracer : Tracer {
    private val traces = ConcurrentHashMap<String, Trace>()
    private val performance: FirebasePerformance = FirebasePerformance.getInstance()

    override fun startTrace(name: String) {
        performance.newTrace(name).let { trace ->
            trace.start()
            // Starting a name that is already running stops and replaces the earlier trace.
            traces.put(name, trace)?.stop()
        }

    }

    override fun stopTrace(name: String) {
        // Stopping an unknown or already stopped name does nothing.
        traces.remove(name)?.stop()
    }
}
