package com.dalmerio.mc.client.android.ui.fragment.cancelation.order;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

/**
 * Supplies OrderCancelViewModel instances. The three providers are passed positionally to its
 * constructor, so their order here must match that constructor's parameter order.
 */
public final class CancelOrderFactory implements e.b.d_2<OrderCancelViewModel> {
  private final g.a.a<AppSettings> appSettingsProvider;

  private final g.a.a<RouteRepository> routeRepositoryProvider;

  private final g.a.a<AnalyticsLogger> analyticsLoggerProvider;

  public CancelOrderFactory(g.a.a<AppSettings> appSettingsProvider,
      g.a.a<RouteRepository> routeRepositoryProvider,
      g.a.a<AnalyticsLogger> analyticsLoggerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static CancelOrderFactory create(g.a.a<AppSettings> appSettingsProvider,
      g.a.a<RouteRepository> routeRepositoryProvider,
      g.a.a<AnalyticsLogger> analyticsLoggerProvider) {
    return new CancelOrderFactory(appSettingsProvider, routeRepositoryProvider, analyticsLoggerProvider);
  }

  /**
   * Resolves every provider with get() on each call, so each ViewModel receives whatever the
   * providers return at that moment.
   */
  public static OrderCancelViewModel newInstance(g.a.a<AppSettings> appSettingsProvider, g.a.a<RouteRepository> routeRepositoryProvider, g.a.a<AnalyticsLogger> analyticsLoggerProvider) {
    return new OrderCancelViewModel(appSettingsProvider.get(), routeRepositoryProvider.get(), analyticsLoggerProvider.get());
  }

  @Override
  public OrderCancelViewModel get() {
    return newInstance(appSettingsProvider, routeRepositoryProvider, analyticsLoggerProvider);
  }
}
