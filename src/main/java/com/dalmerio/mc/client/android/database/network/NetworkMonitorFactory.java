package com.dalmerio.mc.client.android.database.network;

import android.net.ConnectivityManager;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import e.b.d_2;

/**
 * Builds a new NetworkConnectionRepository per get() from the ConnectivityManager and
 * AnalyticsLogger obtained at that call.
 */
public final class NetworkMonitorFactory implements d_2<NetworkConnectionRepository> {
    private final g.a.a<ConnectivityManager> connectivityManagerProvider;

    /**
     * Supplies the AnalyticsLogger, which goes second to the NetworkConnectionRepository
     * constructor, after the ConnectivityManager.
     */
    private final g.a.a<AnalyticsLogger> networkProvider;

    public NetworkMonitorFactory(
            g.a.a<ConnectivityManager> connectivityManagerProvider,
            g.a.a<AnalyticsLogger> networkProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.networkProvider = networkProvider;
    }

    public static NetworkMonitorFactory create(
            g.a.a<ConnectivityManager> connectivityManagerProvider,
            g.a.a<AnalyticsLogger> networkProvider) {
        return new NetworkMonitorFactory(connectivityManagerProvider, networkProvider);
    }

    public static NetworkConnectionRepository newInstance(
            g.a.a<ConnectivityManager> connectivityManagerProvider, g.a.a<AnalyticsLogger> networkProvider) {
        return new NetworkConnectionRepository(connectivityManagerProvider.get(), networkProvider.get());
    }

    @Override
    public NetworkConnectionRepository get() {
        return newInstance(connectivityManagerProvider, networkProvider);
    }
}
