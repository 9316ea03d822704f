package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;

public final class NoDependencyFactory implements Factory<PermissionUtils> {

    /**
     * Stateless, so one shared factory suffices; get() still returns a new PermissionUtils each
     * time.
     */
    private static final NoDependencyFactory INSTANCE = new NoDependencyFactory();

    public static NoDependencyFactory getInstance() {

        return INSTANCE;
    }

    public static PermissionUtils newInstance() {

        return new PermissionUtils();
    }

    @Override
    public PermissionUtils get() {

        return newInstance();
    }
}
