package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, the value supplied is an AnalyticsLogger from
 * AppModule.provideFirebaseAnalyticsLog.
 */
public final class DeviceInfoFactory implements Factory<AnalyticsLogger> {
  private final AppModule module;

  public DeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsLogger get() {
    return provideDeviceInfo(module);
  }

  public static DeviceInfoFactory create(AppModule module) {
    return new DeviceInfoFactory(module);
  }

  public static AnalyticsLogger provideDeviceInfo(AppModule instance) {
    return proxyProvideDeviceInfo(instance);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static AnalyticsLogger proxyProvideDeviceInfo(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsLog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
