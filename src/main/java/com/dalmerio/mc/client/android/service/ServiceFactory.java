package com.dalmerio.mc.client.android.service;

import android.content.Context;

public final class ServiceFactory implements e.b.d_2<CoreServiceController> {
    private final g.a.a<Context> contextProvider;

    public ServiceFactory(g.a.a<Context> context) {
        this.contextProvider = context;
    }

    public static ServiceFactory create(g.a.a<Context> context) {
        return new ServiceFactory(context);
    }

    /**
     * Resolves the context on every call, so each get() builds a new CoreServiceController and
     * nothing is cached here.
     */
    public static CoreServiceController newInstance(g.a.a<Context> context) {
        return new CoreServiceController(context.get());
    }

    @Override
    public CoreServiceController get() {
        return newInstance(contextProvider);
    }
}
