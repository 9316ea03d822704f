/*
 * Builds LoginViewModel instances for Dagger from nine stored providers, including one for
 * AppSettings and one for its nested SettingsEditor. get() forwards the providers to
 * newInstance(), which calls get() on each and passes the nine values to the view model
 * constructor in a fixed order. The factory holds nothing else, so each get() produces a new view
 * model. Whether the dependencies are shared depends on the providers' scopes.
 */
package com.dalmerio.mc.client.android.ui.fragment.login;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.network.ConnectionRepository;
import com.dalmerio.mc.client.android.factories.YandexCredentials;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.service.CoreServiceController;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.SoundPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AppSettings> configProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoreServiceController> syncServiceProvider;

  /**
   * The editor is resolved through its own provider; this factory does not derive it from the
   * AppSettings instance.
   */
  private final Provider<AppSettings.SettingsEditor> configBuilderProvider;

  private final Provider<DeviceInfo> networkProvider;

  private final Provider<YandexCredentials> cacheProvider;

  private final Provider<SoundPlayer> storageProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<ConnectionRepository> sessionProvider;

  public LoginViewModel_Factory(Provider<AppSettings> configProvider,
      Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> syncServiceProvider,
      Provider<AppSettings.SettingsEditor> configBuilderProvider,
      Provider<DeviceInfo> networkProvider, Provider<YandexCredentials> cacheProvider,
      Provider<SoundPlayer> storageProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<ConnectionRepository> sessionProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.configBuilderProvider = configBuilderProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolution happens on each call, so dependencies are obtained only when a view model is
    // requested, not when the factory is built.
    return newInstance(configProvider, httpClientProvider, syncServiceProvider, configBuilderProvider, networkProvider, cacheProvider, storageProvider, analyticsProvider, sessionProvider);
  }

  /**
   * Same as the constructor, with no checks. A null provider fails only when get() runs.
   */
  public static LoginViewModel_Factory create(Provider<AppSettings> configProvider,
      Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> syncServiceProvider,
      Provider<AppSettings.SettingsEditor> configBuilderProvider,
      Provider<DeviceInfo> networkProvider, Provider<YandexCredentials> cacheProvider,
      Provider<SoundPlayer> storageProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<ConnectionRepository> sessionProvider) {
    return new LoginViewModel_Factory(configProvider, httpClientProvider, syncServiceProvider, configBuilderProvider, networkProvider, cacheProvider, storageProvider, analyticsProvider, sessionProvider);
  }

  public static LoginViewModel newInstance(Provider<AppSettings> configProvider,
      Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> syncServiceProvider,
      Provider<AppSettings.SettingsEditor> configBuilderProvider,
      Provider<DeviceInfo> networkProvider, Provider<YandexCredentials> cacheProvider,
      Provider<SoundPlayer> storageProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<ConnectionRepository> sessionProvider) {
    // Resolves the nine providers left to right in the view model constructor's parameter order.
    // All nine types differ, so an argument placed out of order would not compile.
    return new LoginViewModel(configProvider.get(), httpClientProvider.get(), syncServiceProvider.get(), configBuilderProvider.get(), networkProvider.get(), cacheProvider.get(), storageProvider.get(), analyticsProvider.get(), sessionProvider.get());
  }
}
