/*
 * Builds LocationProvider instances for injection. The stored AppModule and four providers flow
 * from get() into provideLocationProvider, which unwraps the providers. They then pass into
 * proxyProvideLocationProvider, which calls the module with the resolved objects and refuses a
 * null result.
 */
package com.dalmerio.mc.client.android.di.module;

import android.app.Application;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocationProvider through AppModule.provideLocationProvider, using Application, MxDb,
 * DeviceInfo and AppSettings. Each get() resolves all four again, so unscoped MxDb or AppSettings
 * bindings yield fresh instances per call.
 */
public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The MxDb from this provider reaches the module as the second argument, after the application
   * and before device info and settings.
   */
  private final Provider<MxDb> databaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Arguments are stored without checks, so a null provider fails only when get() tries to resolve
   * it.
   */
  public LocationProviderFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<MxDb> databaseProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module, applicationProvider, databaseProvider, deviceInfoProvider, appSettingsProvider);
  }

  public static LocationProviderFactory create(AppModule module, Provider<Application> applicationProvider,
      Provider<MxDb> databaseProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new LocationProviderFactory(module, applicationProvider, databaseProvider, deviceInfoProvider, appSettingsProvider);
  }

  public static LocationProvider provideLocationProvider(AppModule instance,
      Provider<Application> applicationProvider, Provider<MxDb> databaseProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AppSettings> appSettingsProvider) {
    // Resolution follows argument order: application, database, device info, then settings. If an
    // earlier provider throws, the later ones are never asked and the module is not called.
    return proxyProvideLocationProvider(instance, applicationProvider.get(), databaseProvider.get(), deviceInfoProvider.get(), appSettingsProvider.get());
  }

  public static LocationProvider proxyProvideLocationProvider(AppModule instance, Application application,
      MxDb database, DeviceInfo deviceInfo, AppSettings appSettings) {
    // A null LocationProvider from the module makes checkNotNull throw NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideLocationProvider(application, database, deviceInfo, appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
