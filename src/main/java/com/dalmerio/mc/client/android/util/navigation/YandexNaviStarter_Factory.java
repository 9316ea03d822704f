/*
 * Supplies YandexNaviStarter objects to Dagger. create stores an AppSettings provider, and each
 * get call builds a starter through newInstance.
 */
package com.dalmerio.mc.client.android.util.navigation;

import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new YandexNaviStarter from the AppSettings obtained at that moment.
 */
public final class YandexNaviStarter_Factory implements Factory<YandexNaviStarter> {
    private final Provider<AppSettings> settingsProvider;

    public YandexNaviStarter_Factory(Provider<AppSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static YandexNaviStarter_Factory create(Provider<AppSettings> settingsProvider) {
        return new YandexNaviStarter_Factory(settingsProvider);
    }

    public static YandexNaviStarter newInstance(Provider<AppSettings> settingsProvider) {
        // The provider is asked on every call rather than once at create time. Each starter
        // receives whatever settings the provider returns then.
        return new YandexNaviStarter(settingsProvider.get());
    }

    @Override
    public YandexNaviStarter get() {
        return newInstance(settingsProvider);
    }
}
