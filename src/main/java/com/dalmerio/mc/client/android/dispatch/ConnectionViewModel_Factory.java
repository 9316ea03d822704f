/*
 * Single-source factory for ConnectionViewModel. get hands the stored source to the static
 * newInstance, which asks it for a ConnectionManager and passes that to the view model's
 * constructor.
 */
package com.dalmerio.mc.client.android.dispatch;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.connection.ConnectionManager;

import dagger.internal.Factory;

/**
 * Produces a ConnectionViewModel; each get() builds a new one from the
 * ConnectionManager obtained at that call.
 */
public final class ConnectionViewModel_Factory implements Factory<ConnectionViewModel> {
    /**
     * The constructor stores this without a check and every build asks it again, so a null source
     * fails only when get runs.
     */
    private final Provider<ConnectionManager> analyticsProvider;

    public ConnectionViewModel_Factory(Provider<ConnectionManager> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static ConnectionViewModel_Factory create(Provider<ConnectionManager> analyticsProvider) {
        return new ConnectionViewModel_Factory(analyticsProvider);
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
