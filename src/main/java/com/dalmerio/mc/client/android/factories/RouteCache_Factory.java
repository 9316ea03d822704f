/*
 * Builds RouteCache instances for Dagger from an HttpClient provider and a LocationProvider
 * provider. get() forwards both to newInstance, which resolves them and constructs a new
 * RouteCache with the client first and the location source second.
 */
package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.http.HttpClient;

public final class RouteCache_Factory implements Factory<RouteCache> {
    private final Provider<HttpClient> httpClientProvider;

    /**
     * Supplies the LocationProvider, which RouteCache takes as its second argument.
     */
    private final Provider<LocationProvider> configProvider;

    public RouteCache_Factory(
            Provider<HttpClient> httpClientProvider,
            Provider<LocationProvider> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    public static RouteCache_Factory create(
            Provider<HttpClient> httpClientProvider,
            Provider<LocationProvider> configProvider) {
        return new RouteCache_Factory(httpClientProvider, configProvider);
    }

    public static RouteCache newInstance(
            Provider<HttpClient> httpClientProvider, Provider<LocationProvider> configProvider) {
        return new RouteCache(httpClientProvider.get(), configProvider.get());
    }

    @Override
    public RouteCache get() {
        return newInstance(httpClientProvider, configProvider);
    }
}
