/*
 * Builds HistoryRunListViewModel objects for Dagger from three injected providers. The constructor
 * or create keeps the providers, and get() passes them to provideInstance, which resolves each one
 * and constructs the view model. No instance is kept, so each request produces a fresh view model.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.menu;

import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.TabsSubject;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryRunListViewModel_Factory implements Factory<HistoryRunListViewModel> {
  private final Provider<RouteRepository> repository;
  private final Provider<AnalyticsLogger> sessionStore;
  private final Provider<TabsSubject> resourceProvider;

  public HistoryRunListViewModel_Factory(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Same as calling the constructor; no validation happens here.
   */
  public static HistoryRunListViewModel_Factory create(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    return new HistoryRunListViewModel_Factory(repository, sessionStore, resourceProvider);
  }

  /**
   * Each provider is resolved exactly once per call, left to right. An exception from any of them
   * aborts construction before the next is called.
   */
  public static HistoryRunListViewModel provideInstance(
      Provider<RouteRepository> repository,
      Provider<AnalyticsLogger> sessionStore,
      Provider<TabsSubject> resourceProvider) {
    return new HistoryRunListViewModel(
        repository.get(),
        sessionStore.get(),
        resourceProvider.get());
  }

  @Override
  public HistoryRunListViewModel get() {
    // Returns a new HistoryRunListViewModel on every call, built from whatever the providers
    // return at that moment.
    return provideInstance(repository, sessionStore, resourceProvider);
  }
}
