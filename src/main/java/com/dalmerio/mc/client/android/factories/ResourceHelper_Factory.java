/*
 * Creates ResourceHelper objects for Dagger by holding a Context provider. On each get(),
 * newInstance fetches the Context and passes it to a new ResourceHelper.
 */
package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class ResourceHelper_Factory implements Factory<ResourceHelper> {

    private final Provider<Context> contextProvider;

    public ResourceHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceHelper_Factory create(Provider<Context> contextProvider) {
        return new ResourceHelper_Factory(contextProvider);
    }

    /**
     * Static, so callers that already hold a provider can build an instance without creating a
     * factory object.
     */
    public static ResourceHelper newInstance(Provider<Context> contextProvider) {
        return new ResourceHelper(contextProvider.get());
    }

    @Override
    public ResourceHelper get() {
        return newInstance(contextProvider);
    }
}
