/*
 * Dagger factory that hands out the AnalyticsLogger made by its AppModule. get() passes through
 * provideAnalyticsLogger to proxyProvideAnalyticsLogger, which calls the module. No instance is
 * cached, so each get() calls the module again.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AnalyticsLogger from AppModule.provideFirebaseAnalyticsLog.
 */
public final class AnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final AppModule module;

  public AnalyticsLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsLogger get() {
    return provideAnalyticsLogger(module);
  }

  /**
   * create and the constructor are equivalent; the static methods also let a caller that holds
   * only the module skip building a factory.
   */
  public static AnalyticsLoggerFactory create(AppModule module) {
    return new AnalyticsLoggerFactory(module);
  }

  public static AnalyticsLogger provideAnalyticsLogger(AppModule instance) {
    return proxyProvideAnalyticsLogger(instance);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static AnalyticsLogger proxyProvideAnalyticsLogger(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsLog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
