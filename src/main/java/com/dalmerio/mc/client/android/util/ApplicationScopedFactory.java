package com.dalmerio.mc.client.android.util;

import android.app.Application;

import g.a.a;

/**
 * Builds a new ImageFileManager on every get(), reading the Application from the provider each
 * time. Nothing is cached here.
 */
public final class ApplicationScopedFactory implements e.b.d_2<ImageFileManager> {
	private final a<Application> provider;

	public ApplicationScopedFactory(a<Application> provider) {
		this.provider = provider;
	}

	public static ApplicationScopedFactory create(a<Application> provider) {
		return new ApplicationScopedFactory(provider);
	}

	public static ImageFileManager provideInstance(a<Application> provider) {
		return new ImageFileManager(provider.get());
	}

	@Override
	public ImageFileManager get() {
		return provideInstance(provider);
	}
}
