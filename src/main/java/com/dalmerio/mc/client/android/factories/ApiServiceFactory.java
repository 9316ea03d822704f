package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.http.HttpClient;

/**
 * Produces a fresh RouteCache per get() call; no instance is kept between calls.
 */
public final class ApiServiceFactory implements Factory<RouteCache> {
    private final Provider<HttpClient> httpClientProvider;

    private final Provider<LocationProvider> configProvider;

    public ApiServiceFactory(
            Provider<HttpClient> httpClientProvider,
            Provider<LocationProvider> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    public static ApiServiceFactory create(
            Provider<HttpClient> httpClientProvider,
            Provider<LocationProvider> configProvider) {
        return new ApiServiceFactory(httpClientProvider, configProvider);
    }

    /**
     * Both arguments are resolved with get() only here, so each RouteCache receives whatever those
     * calls return at that moment.
     */
    public static RouteCache newInstance(
            Provider<HttpClient> httpClientProvider, Provider<LocationProvider> configProvider) {
        return new RouteCache(httpClientProvider.get(), configProvider.get());
    }

    @Override
    public RouteCache get() {
        return newInstance(httpClientProvider, configProvider);
    }
}
