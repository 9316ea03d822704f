/*
 * Builds SignatureViewModel instances for Dagger from five stored providers. get() forwards them
 * to newInstance(), which resolves each provider once and passes the values to the view model
 * constructor in a fixed order. The factory keeps no other state, so each get() call yields a new
 * view model.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature;

import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureViewModel_Factory implements Factory<SignatureViewModel> {
  private final Provider<MxDb> dbProvider;

  private final Provider<RouteRepository> sessionProvider;

  private final Provider<SubjectHolder> helperProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<ResourceHelper> userProvider;

  public SignatureViewModel_Factory(Provider<MxDb> dbProvider,
      Provider<RouteRepository> sessionProvider, Provider<SubjectHolder> helperProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<ResourceHelper> userProvider) {
    this.dbProvider = dbProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SignatureViewModel get() {
    // Providers are resolved here, when a view model is requested, not when the factory is
    // constructed.
    return newInstance(dbProvider, sessionProvider, helperProvider, analyticsProvider, userProvider);
  }

  public static SignatureViewModel_Factory create(Provider<MxDb> dbProvider,
      Provider<RouteRepository> sessionProvider, Provider<SubjectHolder> helperProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<ResourceHelper> userProvider) {
    return new SignatureViewModel_Factory(dbProvider, sessionProvider, helperProvider, analyticsProvider, userProvider);
  }

  public static SignatureViewModel newInstance(Provider<MxDb> dbProvider,
      Provider<RouteRepository> sessionProvider, Provider<SubjectHolder> helperProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<ResourceHelper> userProvider) {
    // The argument order MxDb, RouteRepository, SubjectHolder, AnalyticsLogger, ResourceHelper
    // must match the view model constructor. The five types are distinct, so a swapped pair would
    // not compile.
    return new SignatureViewModel(dbProvider.get(), sessionProvider.get(), helperProvider.get(), analyticsProvider.get(), userProvider.get());
  }
}
