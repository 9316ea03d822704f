/*
 * Supplies GooglePlayUpdater objects to Dagger. create stores an AppSettings provider, and each
 * get call builds an updater through newInstance.
 */
package com.dalmerio.mc.client.android.util.update;

import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GooglePlayUpdater from the AppSettings obtained at that moment.
 */
public final class GooglePlayUpdater_Factory implements Factory<GooglePlayUpdater> {
    private final Provider<AppSettings> settingsProvider;

    public GooglePlayUpdater_Factory(Provider<AppSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static GooglePlayUpdater_Factory create(Provider<AppSettings> settingsProvider) {
        return new GooglePlayUpdater_Factory(settingsProvider);
    }

    public static GooglePlayUpdater newInstance(Provider<AppSettings> settingsProvider) {
        // The settings are read from the provider on every call. Each updater is built with the
        // value current at that moment.
        return new GooglePlayUpdater(settingsProvider.get());
    }

    @Override
    public GooglePlayUpdater get() {
        return newInstance(settingsProvider);
    }
}
