package com.dalmerio.mc.client.android.ui.fragment.runlist.menu;

import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.ResourceProvider;

import e.b.d_2;
import g.a.a;

/**
 * Builds a HistoryRunListViewModel. The three suppliers are stored unchecked and resolved only in
 * provideInstance.
 */
public final class RunListMenuFactory implements d_2<HistoryRunListViewModel> {
  private final a<RouteRepository> repository;
  private final a<AnalyticsLogger> sessionStore;
  private final a<ResourceProvider> resourceProvider;

  public RunListMenuFactory(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
  }

  public static RunListMenuFactory create(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    return new RunListMenuFactory(repository, sessionStore, resourceProvider);
  }

  /**
   * Suppliers are resolved in argument order and passed by position, which must match the
   * HistoryRunListViewModel constructor. Each call creates a new instance.
   */
  public static HistoryRunListViewModel provideInstance(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    return new HistoryRunListViewModel(
        repository.get(),
        sessionStore.get(),
        resourceProvider.get());
  }

  @Override
  public HistoryRunListViewModel get() {
    return provideInstance(repository, sessionStore, resourceProvider);
  }
}
