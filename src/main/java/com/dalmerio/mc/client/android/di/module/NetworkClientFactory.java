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
public final class NetworkClientFactory implements Factory<ConnectionRepository> {
  private final ConnectivityModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Holds an AnalyticsLogger despite its name. It is passed as the deviceInfo argument.
   */
  private final Provider<AnalyticsLogger> deviceInfoProvider;

  public NetworkClientFactory(ConnectivityModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> deviceInfoProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ConnectionRepository get() {
    return provideNetworkClient(module, connectivityManagerProvider, deviceInfoProvider);
  }

  public static NetworkClientFactory create(ConnectivityModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> deviceInfoProvider) {
    return new NetworkClientFactory(module, connectivityManagerProvider, deviceInfoProvider);
  }

  /**
   * The connectivity manager is resolved before the logger, and both are fetched anew on every
   * get().
   */
  public static ConnectionRepository provideNetworkClient(ConnectivityModule instance,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AnalyticsLogger> deviceInfoProvider) {
    return proxyProvideNetworkClient(instance, connectivityManagerProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Null throws NullPointerException.
   */
  public static ConnectionRepository proxyProvideNetworkClient(ConnectivityModule instance,
      ConnectivityManager connectivityManager, AnalyticsLogger deviceInfo) {
    return Preconditions.checkNotNull(instance.provideConnectivityMonitor(connectivityManager, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
