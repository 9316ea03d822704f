package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

/**
 * Every get() yields a new ResourceHelper built from the Context that the stored argument returns
 * at that call.
 */
public final class ContextHelperFactory implements Factory<ResourceHelper> {

    private final Provider<Context> contextProvider;

    public ContextHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    public static ResourceHelper newInstance(Provider<Context> contextProvider) {
        return new ResourceHelper(contextProvider.get());
    }

    @Override
    public ResourceHelper get() {
        return newInstance(contextProvider);
    }
}
