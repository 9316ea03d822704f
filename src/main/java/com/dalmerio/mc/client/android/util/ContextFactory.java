package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;
import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new RootChecker from the Context the provider returns at that moment.
 * Nothing is cached.
 */
public final class ContextFactory implements Factory<RootChecker> {
	private final Provider<Context> contextProvider;

	public ContextFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static ContextFactory create(Provider<Context> contextProvider) {
		return new ContextFactory(contextProvider);
	}

	public static RootChecker provideInstance(Provider<Context> contextProvider) {
		return new RootChecker(contextProvider.get());
	}

	@Override
	public RootChecker get() {
		return provideInstance(contextProvider);
	}
}
