package com.dalmerio.mc.client.android.dispatch;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.connection.ConnectionManager;

import dagger.internal.Factory;

/**
 * Produces a ConnectionViewModel, not a location provider; each get() builds a new one from the
 * ConnectionManager obtained at that call.
 */
public final class LocationProviderFactory implements Factory<ConnectionViewModel> {
    private final Provider<ConnectionManager> analyticsProvider;

    public LocationProviderFactory(Provider<ConnectionManager> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static LocationProviderFactory create(Provider<ConnectionManager> analyticsProvider) {
        return new LocationProviderFactory(analyticsProvider);
    }

    public static ConnectionViewModel newInstance(
            Provider<ConnectionManager> analyticsProvider) {
        return new ConnectionViewModel(analyticsProvider.get());
    }

    @Override
    public ConnectionViewModel get() {
        return newInstance(analyticsProvider);
    }
}
