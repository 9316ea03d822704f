package com.dalmerio.mc.client.android.ui.activity.event;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value to at most one observer. The first wrapper to run clears the pending flag
 * and every later wrapper skips the value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    // Set by each new value, cleared when one observer has received it.
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatchIfPending(Observer observer, Object value) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(
                    TAG,
                    "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(
                owner,
                value ->
                        dispatchIfPending(observer, value));
    }

    @Override
    public void postValue(T t) {
        // The flag is raised before the value is passed on, so the wrapper finds it set when the
        // value arrives.
        pending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    public void clear() {
        // Goes through postValue, which raises the flag, so the next observer to run receives null.
        postValue(null);
    }
}
