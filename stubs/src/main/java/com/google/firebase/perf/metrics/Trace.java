// Stand-in for Firebase Performance's Trace: a named span of time, from start() to stop().
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.function.Consumer;

public class Trace {
    private final String name;
    private final Consumer<Trace> onStop;
    private long startedAt = -1;
    private long stoppedAt = -1;

    public Trace(String name, Consumer<Trace> onStop) {
        this.name = name;
        this.onStop = onStop;
    }

    public String getName() {
        return name;
    }

    /** A trace starts once; later calls do nothing. */
    public synchronized void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    /** Ends a started trace once and reports it; otherwise does nothing. */
    public void stop() {
        synchronized (this) {
            if (startedAt < 0 || stoppedAt >= 0) return;
            stoppedAt = SystemClock.elapsedRealtime();
        }
        onStop.accept(this);
    }

    public synchronized long getDurationMillis() {
        return stoppedAt < 0 ? -1 : stoppedAt - startedAt;
    }
}
