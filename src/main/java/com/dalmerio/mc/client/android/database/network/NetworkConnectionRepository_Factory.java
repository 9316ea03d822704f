/*
 * Supplies NetworkConnectionRepository instances through the Factory interface by pulling a
 * ConnectivityManager and an AnalyticsLogger from two providers. The constructor and create() only
 * store the providers, and nothing is fetched from them until get() hands both to newInstance.
 */
package com.dalmerio.mc.client.android.database.network;

import javax.inject.Provider;
import android.net.ConnectivityManager;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;

/**
 * Builds a new NetworkConnectionRepository per get() from the ConnectivityManager and
 * AnalyticsLogger obtained at that call.
 */
public final class NetworkConnectionRepository_Factory implements Factory<NetworkConnectionRepository> {
    /**
     * Source of the ConnectivityManager, which is the repository's first constructor argument.
     */
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Supplies the AnalyticsLogger, which goes second to the NetworkConnectionRepository
     * constructor, after the ConnectivityManager.
     */
    private final Provider<AnalyticsLogger> networkProvider;

    public NetworkConnectionRepository_Factory(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<AnalyticsLogger> networkProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static NetworkConnectionRepository_Factory create(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<AnalyticsLogger> networkProvider) {
        return new NetworkConnectionRepository_Factory(connectivityManagerProvider, networkProvider);
    }

    public static NetworkConnectionRepository newInstance(
            Provider<ConnectivityManager> connectivityManagerProvider, Provider<AnalyticsLogger> networkProvider) {
        // The ConnectivityManager provider is called before the AnalyticsLogger provider, and
        // neither value is kept by the factory.
        return new NetworkConnectionRepository(connectivityManagerProvider.get(), networkProvider.get());
    }

    @Override
    public NetworkConnectionRepository get() {
        return newInstance(connectivityManagerProvider, networkProvider);
    }
}
