package com.dalmerio.mc.client.android.dispatch;

import com.dalmerio.mc.client.android.connection.ConnectionManager;

import e.b.d_2;

/**
 * Produces a ConnectionViewModel, not a location provider; each get() builds a new one from the
 * ConnectionManager obtained at that call.
 */
public final class LocationProviderFactory implements d_2<ConnectionViewModel> {
    private final g.a.a<ConnectionManager> analyticsProvider;

    public LocationProviderFactory(g.a.a<ConnectionManager> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static LocationProviderFactory create(g.a.a<ConnectionManager> analyticsProvider) {
        return new LocationProviderFactory(analyticsProvider);
    }

    public static ConnectionViewModel newInstance(
            g.a.a<ConnectionManager> analyticsProvider) {
        return new ConnectionViewModel(analyticsProvider.get());
    }

    @Override
    public ConnectionViewModel get() {
        return newInstance(analyticsProvider);
    }
}
