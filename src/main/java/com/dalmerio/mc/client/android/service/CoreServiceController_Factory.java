/*
 * Dagger factory for CoreServiceController. It keeps a Provider of Context. On each get() it asks
 * that provider for a Context and passes it to a new controller, so every call yields a fresh
 * instance.
 */
package com.dalmerio.mc.client.android.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class CoreServiceController_Factory implements Factory<CoreServiceController> {
    private final Provider<Context> contextProvider;

    public CoreServiceController_Factory(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static CoreServiceController_Factory create(Provider<Context> context) {
        return new CoreServiceController_Factory(context);
    }

    public static CoreServiceController newInstance(Provider<Context> context) {
        return new CoreServiceController(context.get());
    }

    @Override
    public CoreServiceController get() {
        return newInstance(contextProvider);
    }
}
