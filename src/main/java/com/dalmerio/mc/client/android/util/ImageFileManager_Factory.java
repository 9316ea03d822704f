/*
 * Dagger factory that builds a new ImageFileManager from the Application its provider returns on
 * every get() call; nothing is cached, so each call yields a separate object.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;
import android.app.Application;

import javax.inject.Provider;

public final class ImageFileManager_Factory implements Factory<ImageFileManager> {
	private final Provider<Application> provider;

	public ImageFileManager_Factory(Provider<Application> provider) {
		this.provider = provider;
	}

	public static ImageFileManager_Factory create(Provider<Application> provider) {
		return new ImageFileManager_Factory(provider);
	}

	/**
	 * The provider is read here at call time, not when the factory is constructed.
	 */
	public static ImageFileManager provideInstance(Provider<Application> provider) {
		return new ImageFileManager(provider.get());
	}

	@Override
	public ImageFileManager get() {
		return provideInstance(provider);
	}
}
