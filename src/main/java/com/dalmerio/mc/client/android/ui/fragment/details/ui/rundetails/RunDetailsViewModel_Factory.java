/*
 * Builds RunDetailsViewModel instances for Dagger. The constructor or create() stores eight
 * javax.inject Providers, and each get() call passes them to newInstance(). newInstance() asks
 * every provider for a value and hands the eight results to the view model constructor in a fixed
 * order. The factory holds no other state, so every get() builds a new view model. Whether the
 * dependencies themselves are shared depends on how each provider is scoped.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunDetailsViewModel_Factory implements Factory<RunDetailsViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get(). Providers are
   * matched to the view model's parameters by position, not by field name.
   */
  private final Provider<RouteRepository> configProvider;

  private final Provider<FormatUtils> resourcesProvider;

  private final Provider<DateFormatter> settingsProvider;

  private final Provider<RunNavigator> networkMonitorProvider;

  private final Provider<AppSettings> appConfigProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<SubjectHolder> preferenceProvider;

  private final Provider<JobsProvider> profileProvider;

  public RunDetailsViewModel_Factory(Provider<RouteRepository> configProvider, Provider<FormatUtils> resourcesProvider, Provider<DateFormatter> settingsProvider, Provider<RunNavigator> networkMonitorProvider, Provider<AppSettings> appConfigProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<SubjectHolder> preferenceProvider, Provider<JobsProvider> profileProvider) {
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public RunDetailsViewModel get() {
    // Delegates to the static newInstance() so construction lives in one place. Providers are
    // resolved at call time rather than when the factory is built, so a dependency is obtained
    // only when a view model is requested.
    return newInstance(configProvider, resourcesProvider, settingsProvider, networkMonitorProvider, appConfigProvider, analyticsProvider, preferenceProvider, profileProvider);
  }

  /**
   * Equivalent to calling the constructor and does no validation. A null provider fails only
   * later, when get() calls it.
   */
  public static RunDetailsViewModel_Factory create(Provider<RouteRepository> configProvider,
      Provider<FormatUtils> resourcesProvider, Provider<DateFormatter> settingsProvider,
      Provider<RunNavigator> networkMonitorProvider,
      Provider<AppSettings> appConfigProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<SubjectHolder> preferenceProvider, Provider<JobsProvider> profileProvider) {
    return new RunDetailsViewModel_Factory(configProvider, resourcesProvider, settingsProvider, networkMonitorProvider, appConfigProvider, analyticsProvider, preferenceProvider, profileProvider);
  }

  public static RunDetailsViewModel newInstance(Provider<RouteRepository> configProvider,
      Provider<FormatUtils> resourcesProvider, Provider<DateFormatter> settingsProvider,
      Provider<RunNavigator> networkMonitorProvider,
      Provider<AppSettings> appConfigProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<SubjectHolder> preferenceProvider, Provider<JobsProvider> profileProvider) {
    // Calls get() on each provider left to right in the order RouteRepository, FormatUtils,
    // DateFormatter, RunNavigator, AppSettings, AnalyticsLogger, SubjectHolder, JobsProvider. All
    // eight types differ, so an argument placed out of order would not compile.
    return new RunDetailsViewModel(configProvider.get(), resourcesProvider.get(), settingsProvider.get(), networkMonitorProvider.get(), appConfigProvider.get(), analyticsProvider.get(), preferenceProvider.get(), profileProvider.get());
  }
}
