package com.google.mlkit.vision.common.internal;

import java.util.concurrent.Callable;

/**
 * Shared instance. Calling it only reads MobileVisionBase.t and always returns null.
 */
final class g_2 implements Callable {
    static final Callable o = new g_2();

    private g_2() {
    }

    @Override
    public final Object call() {
        // the field is read and its value discarded
        int ignored = MobileVisionBase.t;
        return null;
    }
}
