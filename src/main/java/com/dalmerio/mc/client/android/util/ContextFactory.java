package com.dalmerio.mc.client.android.util;

import android.content.Context;

import g.a.a;

/**
 * Each get() builds a new RootChecker from the Context the provider returns at that moment.
 * Nothing is cached.
 */
public final class ContextFactory implements e.b.d_2<RootChecker> {
	private final a<Context> contextProvider;

	public ContextFactory(a<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static ContextFactory create(a<Context> contextProvider) {
		return new ContextFactory(contextProvider);
	}

	public static RootChecker provideInstance(a<Context> contextProvider) {
		return new RootChecker(contextProvider.get());
	}

	@Override
	public RootChecker get() {
		return provideInstance(contextProvider);
	}
}
