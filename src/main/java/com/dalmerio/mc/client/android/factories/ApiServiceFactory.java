package com.dalmerio.mc.client.android.factories;

import com.dalmerio.mc.client.android.http.HttpClient;

/**
 * Produces a fresh RouteCache per get() call; no instance is kept between calls.
 */
public final class ApiServiceFactory implements e.b.d_2<RouteCache> {
    private final g.a.a<HttpClient> httpClientProvider;

    private final g.a.a<LocationProvider> configProvider;

    public ApiServiceFactory(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<LocationProvider> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    public static ApiServiceFactory create(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<LocationProvider> configProvider) {
        return new ApiServiceFactory(httpClientProvider, configProvider);
    }

    /**
     * Both arguments are resolved with get() only here, so each RouteCache receives whatever those
     * calls return at that moment.
     */
    public static RouteCache newInstance(
            g.a.a<HttpClient> httpClientProvider, g.a.a<LocationProvider> configProvider) {
        return new RouteCache(httpClientProvider.get(), configProvider.get());
    }

    @Override
    public RouteCache get() {
        return newInstance(httpClientProvider, configProvider);
    }
}
