package com.dalmerio.mc.client.android.http;

import com.dalmerio.mc.client.android.config.AppSettings;

import e.a;

/**
 * Assigns AuthRetryWhen.settingsBuilder directly, so that field must stay visible to this package.
 */
public final class AuthRetryWhen_MembersInjector implements a<AuthRetryWhen> {
	private final g.a.a<AppSettings.SettingsEditor> settingsBuilderProvider;

	public AuthRetryWhen_MembersInjector(g.a.a<AppSettings.SettingsEditor> settingsBuilderProvider) {
		this.settingsBuilderProvider = settingsBuilderProvider;
	}

	public static a<AuthRetryWhen> create(g.a.a<AppSettings.SettingsEditor> settingsBuilderProvider) {
		return new AuthRetryWhen_MembersInjector(settingsBuilderProvider);
	}

	public static void injectSettingsBuilder(AuthRetryWhen instance, AppSettings.SettingsEditor settingsBuilder) {
		instance.settingsBuilder = settingsBuilder;
	}

	@Override
	public void injectMembers(AuthRetryWhen instance) {
		// A fresh get() result is taken for each instance injected.
		injectSettingsBuilder(instance, settingsBuilderProvider.get());
	}
}
