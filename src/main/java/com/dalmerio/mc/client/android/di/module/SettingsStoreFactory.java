/*
 * Supplies the AppSettings.SettingsEditor by taking SharedPreferences from their provider and
 * passing them to AppModule.provideSettingsBuilder. get() goes through provideSettingsStore, which
 * unwraps the preferences provider, to proxyProvideSettingsStore, which calls the module and
 * checks the result. AppSettingsFactory and HttpClientFactory both take this editor type through a
 * provider.
 */
package com.dalmerio.mc.client.android.di.module;

import android.content.SharedPreferences;

import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<AppSettings.SettingsEditor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings.SettingsEditor get() {
    return provideSettingsStore(module, preferencesProvider);
  }

  public static SettingsStoreFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  public static AppSettings.SettingsEditor provideSettingsStore(AppModule instance,
      Provider<SharedPreferences> preferencesProvider) {
    // Preferences are resolved anew on every call, since no editor or preferences are cached here.
    return proxyProvideSettingsStore(instance, preferencesProvider.get());
  }

  public static AppSettings.SettingsEditor proxyProvideSettingsStore(AppModule instance,
      SharedPreferences preferences) {
    // A null editor raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideSettingsBuilder(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
