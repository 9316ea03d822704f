/*
 * Builds CurrentRunListViewModel objects for Dagger from three injected providers. The constructor
 * or create stores the providers, and get() hands them to provideInstance, which resolves each one
 * and passes the results to the view model constructor. Nothing is cached, so each get() call
 * yields a new view model.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.detail;

import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.TabsSubject;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentRunListViewModel_Factory implements Factory<CurrentRunListViewModel> {
  private final Provider<RouteRepository> repository;
  private final Provider<AnalyticsLogger> sessionStore;
  private final Provider<TabsSubject> resourceProvider;

  public CurrentRunListViewModel_Factory(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static counterpart of the constructor; it adds no checks and no caching.
   */
  public static CurrentRunListViewModel_Factory create(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    return new CurrentRunListViewModel_Factory(repository, sessionStore, resourceProvider);
  }

  /**
   * Calls get() on each provider once per call, in argument order (repository, sessionStore,
   * resourceProvider). If a provider throws, no view model is built and the later providers are
   * not asked.
   */
  public static CurrentRunListViewModel provideInstance(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    return new CurrentRunListViewModel(
        repository.get(),
        sessionStore.get(),
        resourceProvider.get());
  }

  @Override
  public CurrentRunListViewModel get() {
    // Delegates to the static builder with the stored providers, so two get() calls give two
    // distinct view models.
    return provideInstance(repository, sessionStore, resourceProvider);
  }
}
