/*
 * Builds AppSettings on demand by taking a settings editor, SharedPreferences and DeviceInfo from
 * their providers and handing them to AppModule.provideSettings. An instance keeps the module and
 * the three providers. get() delegates to the static provideAppSettings, which unwraps each
 * provider, and that calls proxyProvideAppSettings, which invokes the module and rejects a null
 * result. Nothing is cached, so every get() runs the whole chain again.
 */
package com.dalmerio.mc.client.android.di.module;

import android.content.SharedPreferences;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<AppSettings> {
  private final AppModule module;

  private final Provider<AppSettings.SettingsEditor> settingsStoreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public AppSettingsFactory(AppModule module,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, settingsStoreProvider, preferencesProvider, deviceInfoProvider);
  }

  public static AppSettingsFactory create(AppModule module,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new AppSettingsFactory(module, settingsStoreProvider, preferencesProvider, deviceInfoProvider);
  }

  public static AppSettings provideAppSettings(AppModule instance,
      Provider<AppSettings.SettingsEditor> settingsStoreProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DeviceInfo> deviceInfoProvider) {
    // Providers are resolved left to right: the editor first, then preferences, then device info,
    // all before the module runs. An exception from any of them stops the chain before
    // provideSettings is called.
    return proxyProvideAppSettings(instance, settingsStoreProvider.get(), preferencesProvider.get(), deviceInfoProvider.get());
  }

  public static AppSettings proxyProvideAppSettings(AppModule instance,
      AppSettings.SettingsEditor settingsStore, SharedPreferences preferences, DeviceInfo deviceInfo) {
    // If provideSettings returns null, checkNotNull throws NullPointerException with the quoted
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideSettings(settingsStore, preferences, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
