/*
 * Lets WorkTimeTracker be requested through the Factory interface. The stored UtilityModule and
 * the two providers pass from get() into provideWorkTimeTracker, which unwraps the providers. They
 * then pass into proxyProvideWorkTimeTracker, which calls the module and rejects null.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WorkTimeTracker from UtilityModule.provideWorkTimeTracker using AppSettings and DeviceInfo. Each
 * get() resolves both and calls the module again.
 */
public final class WorkTimeTrackerFactory implements Factory<WorkTimeTracker> {
  private final UtilityModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Arguments are kept as given, so a null provider fails only once get() tries to resolve it.
   */
  public WorkTimeTrackerFactory(UtilityModule module, Provider<AppSettings> appSettingsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public WorkTimeTracker get() {
    return provideWorkTimeTracker(module, appSettingsProvider, deviceInfoProvider);
  }

  public static WorkTimeTrackerFactory create(UtilityModule module,
      Provider<AppSettings> appSettingsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new WorkTimeTrackerFactory(module, appSettingsProvider, deviceInfoProvider);
  }

  public static WorkTimeTracker provideWorkTimeTracker(UtilityModule instance,
      Provider<AppSettings> appSettingsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    // AppSettings is resolved before DeviceInfo. If the settings provider throws, device info is
    // never requested and the module is not called.
    return proxyProvideWorkTimeTracker(instance, appSettingsProvider.get(), deviceInfoProvider.get());
  }

  public static WorkTimeTracker proxyProvideWorkTimeTracker(UtilityModule instance, AppSettings appSettings,
      DeviceInfo deviceInfo) {
    // A null tracker from the module makes checkNotNull throw NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideWorkTimeTracker(appSettings, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
