/*
 * Dagger factory for ConnectionRepository. get() asks the two providers for a ConnectivityManager
 * and an AnalyticsLogger, passes both to the held ConnectivityModule, and returns its checked
 * result. Nothing is stored between calls, so whether callers share one repository depends on the
 * module and on how the providers are scoped. The static create, provide and proxy methods form
 * the same chain for callers that hold the module and providers, or values already resolved.
 */
package com.dalmerio.mc.client.android.di.module;

import android.net.ConnectivityManager;

import com.dalmerio.mc.client.android.database.network.ConnectionRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConnectionRepository from ConnectivityModule, not AppModule. It combines Android's
 * ConnectivityManager with an AnalyticsLogger through provideConnectivityMonitor.
 */
public final class ConnectionRepositoryFactory implements Factory<ConnectionRepository> {
  private final ConnectivityModule module;

  /**
   * Held as Providers so that building the factory resolves nothing; the dependencies are looked
   * up only once get() is called.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ConnectionRepositoryFactory(ConnectivityModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ConnectionRepository get() {
    return provideConnectionRepository(module, connectivityManagerProvider, analyticsLoggerProvider);
  }

  /**
   * Equivalent to the constructor; no argument is checked for null here.
   */
  public static ConnectionRepositoryFactory create(ConnectivityModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ConnectionRepositoryFactory(module, connectivityManagerProvider, analyticsLoggerProvider);
  }

  /**
   * The connectivity manager is resolved before the logger, and both are fetched anew on every
   * get().
   */
  public static ConnectionRepository provideConnectionRepository(ConnectivityModule instance,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return proxyProvideConnectionRepository(instance, connectivityManagerProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Null throws NullPointerException.
   */
  public static ConnectionRepository proxyProvideConnectionRepository(ConnectivityModule instance,
      ConnectivityManager connectivityManager, AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNull(instance.provideConnectivityMonitor(connectivityManager, analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
