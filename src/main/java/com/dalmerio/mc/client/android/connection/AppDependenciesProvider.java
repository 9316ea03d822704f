package com.dalmerio.mc.client.android.connection;

import dagger.internal.Factory;

/**
 * Stateless, so the single INSTANCE is reused; every get() still returns a new
 * AttachMessageSubject.
 */
public final class AppDependenciesProvider implements Factory<AttachMessageSubject> {
    private static final AppDependenciesProvider INSTANCE = new AppDependenciesProvider();

    public static AppDependenciesProvider getInstance() {
        return INSTANCE;
    }

    public static AttachMessageSubject create() {
        return new AttachMessageSubject();
    }

    @Override
    public AttachMessageSubject get() {
        return create();
    }
}
