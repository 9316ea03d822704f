// Stand-in for Firebase Performance Monitoring: sends nothing; keeps the traces that were started and stopped, for getStoppedTraces().
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> stopped = new ArrayList<>();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name, this::traceStopped);
    }

    private synchronized void traceStopped(Trace trace) {
        stopped.add(trace);
    }

    public synchronized List<Trace> getStoppedTraces() {
        return Collections.unmodifiableList(new ArrayList<>(stopped));
    }
}
