/*
 * Dagger members injector that sets the settings editor on an already built AuthRetryWhen by
 * assigning its settingsBuilder field directly, which needs that field to be visible from this
 * package.
 */
package com.dalmerio.mc.client.android.http;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.MembersInjector;

public final class AuthRetryWhen_MembersInjector implements MembersInjector<AuthRetryWhen> {
	private final Provider<AppSettings.SettingsEditor> settingsBuilderProvider;

	public AuthRetryWhen_MembersInjector(Provider<AppSettings.SettingsEditor> settingsBuilderProvider) {
		this.settingsBuilderProvider = settingsBuilderProvider;
	}

	public static MembersInjector<AuthRetryWhen> create(Provider<AppSettings.SettingsEditor> settingsBuilderProvider) {
		return new AuthRetryWhen_MembersInjector(settingsBuilderProvider);
	}

	public static void injectSettingsBuilder(AuthRetryWhen instance, AppSettings.SettingsEditor settingsBuilder) {
		instance.settingsBuilder = settingsBuilder;
	}

	@Override
	public void injectMembers(AuthRetryWhen instance) {
		injectSettingsBuilder(instance, settingsBuilderProvider.get());
	}
}
