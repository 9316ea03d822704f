/*
 * Assembles an HttpClient from seven collaborators: AppSettings, LoginManager, ServerUrlBuilder,
 * the settings editor, DateFormatter, AnalyticsLogger and ConnectionManager. The factory keeps one
 * provider per collaborator plus the AppModule. get() hands them all to provideHttpClient, which
 * resolves each provider once and passes the objects to proxyProvideHttpClient, which calls the
 * module and rejects null. No client is cached, so every get() resolves all seven again and calls
 * into the module again.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.ServerUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  /**
   * Supplies the AppSettings that the module receives as clientSettings, its first argument.
   */
  private final Provider<AppSettings> clientSettingsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ServerUrlBuilder> serverUrlBuilderProvider;

  /**
   * Supplies the AppSettings.SettingsEditor, so together with the field above the client receives
   * both the settings and their editor.
   */
  private final Provider<AppSettings.SettingsEditor> settingsStoreProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * All eight arguments are stored as given. A null one shows up only later, as a
   * NullPointerException inside get().
   */
  public HttpClientFactory(AppModule module, Provider<AppSettings> clientSettingsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ServerUrlBuilder> serverUrlBuilderProvider,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.clientSettingsProvider = clientSettingsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.serverUrlBuilderProvider = serverUrlBuilderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(module, clientSettingsProvider, loginManagerProvider, serverUrlBuilderProvider, settingsStoreProvider, dateFormatterProvider, analyticsLoggerProvider, connectionManagerProvider);
  }

  public static HttpClientFactory create(AppModule module, Provider<AppSettings> clientSettingsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ServerUrlBuilder> serverUrlBuilderProvider,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Produces the same factory as the constructor; no provider is touched until get() runs.
    return new HttpClientFactory(module, clientSettingsProvider, loginManagerProvider, serverUrlBuilderProvider, settingsStoreProvider, dateFormatterProvider, analyticsLoggerProvider, connectionManagerProvider);
  }

  public static HttpClient provideHttpClient(AppModule instance,
      Provider<AppSettings> clientSettingsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ServerUrlBuilder> serverUrlBuilderProvider,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Providers are resolved left to right in the order listed, so AppSettings is obtained before
    // LoginManager and ConnectionManager comes last. An exception from any provider aborts the
    // call before the module runs and leaves the later providers untouched.
    return proxyProvideHttpClient(instance, clientSettingsProvider.get(), loginManagerProvider.get(), serverUrlBuilderProvider.get(), settingsStoreProvider.get(), dateFormatterProvider.get(), analyticsLoggerProvider.get(), connectionManagerProvider.get());
  }

  public static HttpClient proxyProvideHttpClient(AppModule instance, AppSettings clientSettings,
      LoginManager loginManager, ServerUrlBuilder serverUrlBuilder, AppSettings.SettingsEditor settingsStore,
      DateFormatter dateFormatter, AnalyticsLogger analyticsLogger, ConnectionManager connectionManager) {
    // If provideHttpClient returns null, checkNotNull throws NullPointerException with the quoted
    // message, so consumers of HttpClient can rely on a non-null client.
    return Preconditions.checkNotNull(instance.provideHttpClient(clientSettings, loginManager, serverUrlBuilder, settingsStore, dateFormatter, analyticsLogger, connectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
