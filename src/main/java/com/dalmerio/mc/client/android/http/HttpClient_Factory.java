/*
 * Dagger factory that builds HttpClient from seven providers: settings, login manager, server URL
 * builder, settings editor, date formatter, analytics logger and connection manager. get() pulls
 * one value from each provider and passes them positionally to the HttpClient constructor, so
 * every get() call yields a new HttpClient. The factory caches nothing. create wraps providers for
 * the object graph, while newHttpClient takes already resolved values for callers that hold them.
 */
package com.dalmerio.mc.client.android.http;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.ServerUrlBuilder;

import dagger.internal.Factory;

public final class HttpClient_Factory implements Factory<HttpClient> {
	private final Provider<AppSettings> settingsProvider;
	private final Provider<LoginManager> loginManagerProvider;
	private final Provider<ServerUrlBuilder> urlUtilsProvider;
	private final Provider<AppSettings.SettingsEditor> settingsBuilderProvider;
	private final Provider<DateFormatter> dateTimeFormatUtilsProvider;
	private final Provider<AnalyticsLogger> firebaseAnalyticsLogProvider;
	private final Provider<ConnectionManager> connectionManagerProvider;

	/**
	 * Only stores the providers; nothing is resolved until get() runs, so building the factory
	 * does not construct any of the seven dependencies.
	 */
	public HttpClient_Factory(Provider<AppSettings> settingsProvider, Provider<LoginManager> loginManagerProvider,
			Provider<ServerUrlBuilder> urlUtilsProvider, Provider<AppSettings.SettingsEditor> settingsBuilderProvider,
			Provider<DateFormatter> dateTimeFormatUtilsProvider,
			Provider<AnalyticsLogger> firebaseAnalyticsLogProvider,
			Provider<ConnectionManager> connectionManagerProvider) {
		this.settingsProvider = settingsProvider;
		this.loginManagerProvider = loginManagerProvider;
		this.urlUtilsProvider = urlUtilsProvider;
		this.settingsBuilderProvider = settingsBuilderProvider;
		this.dateTimeFormatUtilsProvider = dateTimeFormatUtilsProvider;
		this.firebaseAnalyticsLogProvider = firebaseAnalyticsLogProvider;
		this.connectionManagerProvider = connectionManagerProvider;
	}

	public static HttpClient_Factory create(Provider<AppSettings> settingsProvider,
			Provider<LoginManager> loginManagerProvider, Provider<ServerUrlBuilder> urlUtilsProvider,
			Provider<AppSettings.SettingsEditor> settingsBuilderProvider,
			Provider<DateFormatter> dateTimeFormatUtilsProvider,
			Provider<AnalyticsLogger> firebaseAnalyticsLogProvider,
			Provider<ConnectionManager> connectionManagerProvider) {
		return new HttpClient_Factory(settingsProvider, loginManagerProvider, urlUtilsProvider, settingsBuilderProvider,
				dateTimeFormatUtilsProvider, firebaseAnalyticsLogProvider, connectionManagerProvider);
	}

	/**
	 * Bypasses the providers entirely; the arguments must follow the HttpClient constructor's
	 * parameter order, which here matches this method's order one to one.
	 */
	public static HttpClient newHttpClient(AppSettings settings, LoginManager loginManager, ServerUrlBuilder urlUtils,
			AppSettings.SettingsEditor settingsBuilder, DateFormatter dateTimeFormatUtils,
			AnalyticsLogger firebaseAnalyticsLog, ConnectionManager connectionManager) {
		return new HttpClient(settings, loginManager, urlUtils, settingsBuilder, dateTimeFormatUtils,
				firebaseAnalyticsLog, connectionManager);
	}

	/**
	 * Java evaluates the seven get() calls left to right, so the providers are resolved in
	 * constructor parameter order, each exactly once per HttpClient built.
	 */
	public static HttpClient provideInstance(Provider<AppSettings> settingsProvider,
			Provider<LoginManager> loginManagerProvider, Provider<ServerUrlBuilder> urlUtilsProvider,
			Provider<AppSettings.SettingsEditor> settingsBuilderProvider,
			Provider<DateFormatter> dateTimeFormatUtilsProvider,
			Provider<AnalyticsLogger> firebaseAnalyticsLogProvider,
			Provider<ConnectionManager> connectionManagerProvider) {
		return new HttpClient(settingsProvider.get(), loginManagerProvider.get(), urlUtilsProvider.get(),
				settingsBuilderProvider.get(), dateTimeFormatUtilsProvider.get(), firebaseAnalyticsLogProvider.get(),
				connectionManagerProvider.get());
	}

	@Override
	public HttpClient get() {
		// Delegates to the static method with the stored providers, so get() and provideInstance
		// build the client the same way.
		return provideInstance(settingsProvider, loginManagerProvider, urlUtilsProvider, settingsBuilderProvider,
				dateTimeFormatUtilsProvider, firebaseAnalyticsLogProvider, connectionManagerProvider);
	}
}
