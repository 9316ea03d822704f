package com.dalmerio.mc.client.android.ui.activity.event;

import android.util.Log;

import androidx.lifecycle.p;
import androidx.lifecycle.x;
import androidx.lifecycle.y;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value to at most one observer. The first wrapper to run clears the pending flag
 * and every later wrapper skips the value.
 */
public class SingleLiveEvent<T> extends x<T> {

    private static final String TAG = "SingleLiveEvent";

    // Set by each new value, cleared when one observer has received it.
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatchIfPending(y observer, Object value) {
        if (pending.compareAndSet(true, false)) {
            observer.a(value);
        }
    }

    @Override
    public void h(p owner, final y<? super T> observer) {
        if (g()) {
            Log.w(
                    TAG,
                    "Multiple observers registered but only one will be notified of changes.");
        }

        super.h(
                owner,
                value ->
                        dispatchIfPending(observer, value));
    }

    @Override
    public void l(T t) {
        // The flag is raised before the value is passed on, so the wrapper finds it set when the
        // value arrives.
        pending.set(true);
        super.l(t);
    }

    @Override
    public void n(T t) {
        pending.set(true);
        super.n(t);
    }

    public void clear() {
        // Goes through l, which raises the flag, so the next observer to run receives null.
        l(null);
    }
}
