/*
 * Dagger factory that builds a new OrderCancelViewModel on each get(). It takes an AppSettings, a
 * RouteRepository and an AnalyticsLogger from three providers, which are stored at construction;
 * create is just a static path to the same constructor. Whether the view models share those
 * dependencies depends on what the providers hand out.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

public final class OrderCancelViewModel_Factory implements Factory<OrderCancelViewModel> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public OrderCancelViewModel_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static OrderCancelViewModel_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new OrderCancelViewModel_Factory(appSettingsProvider, routeRepositoryProvider, analyticsLoggerProvider);
  }

  /**
   * Calls get() on each provider at the moment of creation, in the order the OrderCancelViewModel
   * constructor expects them; reordering the arguments would break that match.
   */
  public static OrderCancelViewModel newInstance(Provider<AppSettings> appSettingsProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new OrderCancelViewModel(appSettingsProvider.get(), routeRepositoryProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Every call produces a new view model; nothing is cached here.
   */
  @Override
  public OrderCancelViewModel get() {
    return newInstance(appSettingsProvider, routeRepositoryProvider, analyticsLoggerProvider);
  }
}
