package com.dalmerio.mc.client.android.factories;

import android.content.Context;

/**
 * Every get() yields a new ResourceHelper built from the Context that the stored argument returns
 * at that call.
 */
public final class ContextHelperFactory implements e.b.d_2<ResourceHelper> {

    private final g.a.a<Context> contextProvider;

    public ContextHelperFactory(g.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(g.a.a<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    public static ResourceHelper newInstance(g.a.a<Context> contextProvider) {
        return new ResourceHelper(contextProvider.get());
    }

    @Override
    public ResourceHelper get() {
        return newInstance(contextProvider);
    }
}
