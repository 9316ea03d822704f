package com.dalmerio.mc.client.android.ui.fragment.runlist.detail;

import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.ResourceProvider;

import e.b.d_2;
import g.a.a;

/**
 * Builds a CurrentRunListViewModel. The three suppliers are stored unchecked and resolved only in
 * provideInstance.
 */
public final class RunListDetailFactory implements d_2<CurrentRunListViewModel> {
  private final a<RouteRepository> repository;
  private final a<AnalyticsLogger> sessionStore;
  private final a<ResourceProvider> resourceProvider;

  public RunListDetailFactory(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
  }

  public static RunListDetailFactory create(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    return new RunListDetailFactory(repository, sessionStore, resourceProvider);
  }

  /**
   * Suppliers are resolved in argument order and passed by position, which must match the
   * CurrentRunListViewModel constructor. Each call creates a new instance.
   */
  public static CurrentRunListViewModel provideInstance(
      a<RouteRepository> repository,
      a<AnalyticsLogger> sessionStore,
      a<ResourceProvider> resourceProvider) {
    return new CurrentRunListViewModel(
        repository.get(),
        sessionStore.get(),
        resourceProvider.get());
  }

  @Override
  public CurrentRunListViewModel get() {
    return provideInstance(repository, sessionStore, resourceProvider);
  }
}
