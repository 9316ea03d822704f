/*
 * Dagger factory that builds a new RootChecker from the Context its provider returns on each get()
 * call; nothing is cached, so every call yields a separate object.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;
import android.content.Context;

import javax.inject.Provider;

public final class RootChecker_Factory implements Factory<RootChecker> {
	private final Provider<Context> contextProvider;

	public RootChecker_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static RootChecker_Factory create(Provider<Context> contextProvider) {
		return new RootChecker_Factory(contextProvider);
	}

	/**
	 * The provider is read at call time, so the context passed in is whatever the provider returns
	 * at that moment.
	 */
	public static RootChecker provideInstance(Provider<Context> contextProvider) {
		return new RootChecker(contextProvider.get());
	}

	@Override
	public RootChecker get() {
		return provideInstance(contextProvider);
	}
}
