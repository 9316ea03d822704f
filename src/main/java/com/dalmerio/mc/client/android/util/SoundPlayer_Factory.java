/*
 * Supplies SoundPlayer objects to Dagger. create wraps a Context provider, and each get call goes
 * through newInstance.
 */
package com.dalmerio.mc.client.android.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() constructs a separate SoundPlayer from the value the stored argument returns.
 */
public final class SoundPlayer_Factory implements Factory<SoundPlayer> {

    private final Provider<Context> contextProvider;

    public SoundPlayer_Factory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;

    }

    public static SoundPlayer_Factory create(Provider<Context> contextProvider) {

        return new SoundPlayer_Factory(contextProvider);
    }

    public static SoundPlayer newInstance(Provider<Context> contextProvider) {

        // The Context is fetched again on every call and is not kept. Each player gets whatever
        // the provider returns at that moment.
        return new SoundPlayer(contextProvider.get());
    }

    @Override
    public SoundPlayer get() {

        return newInstance(contextProvider);
    }
}
