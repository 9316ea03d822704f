/*
 * Supplies PermissionUtils objects through a single shared factory; get builds a new instance on
 * every call rather than caching one.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;

public final class PermissionUtils_Factory implements Factory<PermissionUtils> {

    private static final PermissionUtils_Factory INSTANCE = new PermissionUtils_Factory();

    public static PermissionUtils_Factory getInstance() {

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
