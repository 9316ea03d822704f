package com.dalmerio.mc.client.android.util;

import android.content.Context;

import e.b.d_2;
import g.a.a;

/**
 * Each get() constructs a separate SoundPlayer from the value the stored argument returns.
 */
public final class ContextDependencyFactory implements d_2<SoundPlayer> {

    private final a<Context> contextProvider;

    public ContextDependencyFactory(a<Context> contextProvider) {

        this.contextProvider = contextProvider;

    }

    public static ContextDependencyFactory create(a<Context> contextProvider) {

        return new ContextDependencyFactory(contextProvider);
    }

    public static SoundPlayer newInstance(a<Context> contextProvider) {

        return new SoundPlayer(contextProvider.get());
    }

    @Override
    public SoundPlayer get() {

        return newInstance(contextProvider);
    }
}
