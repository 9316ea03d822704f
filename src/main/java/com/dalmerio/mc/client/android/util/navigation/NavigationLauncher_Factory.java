/*
 * Supplies NavigationLauncher objects to Dagger. create wraps four providers, and each get call
 * passes them to newInstance, which reads every provider once and calls the four-argument
 * constructor. The factory's fields are all providers, so it keeps no built launcher. Any sharing
 * of instances comes from the providers themselves.
 */
package com.dalmerio.mc.client.android.util.navigation;

import android.content.Context;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.factories.LocationProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new NavigationLauncher; providers are read in constructor order.
 */
public final class NavigationLauncher_Factory implements Factory<NavigationLauncher> {
    /**
     * These fields follow the same order as the constructor parameters. All four types differ, so
     * a misplaced argument fails to compile instead of being swapped silently.
     */
    private final Provider<AppSettings> settingsProvider;
    private final Provider<YandexNaviStarter> yaNaviStarterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LocationProvider> locationProviderProvider;

    public NavigationLauncher_Factory(Provider<AppSettings> settingsProvider, Provider<YandexNaviStarter> yaNaviStarterProvider, Provider<Context> contextProvider, Provider<LocationProvider> locationProviderProvider) {
        this.settingsProvider = settingsProvider;
        this.yaNaviStarterProvider = yaNaviStarterProvider;
        this.contextProvider = contextProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    public static NavigationLauncher_Factory create(Provider<AppSettings> settingsProvider, Provider<YandexNaviStarter> yaNaviStarterProvider, Provider<Context> contextProvider, Provider<LocationProvider> locationProviderProvider) {
        return new NavigationLauncher_Factory(settingsProvider, yaNaviStarterProvider, contextProvider, locationProviderProvider);
    }

    public static NavigationLauncher newInstance(Provider<AppSettings> settingsProvider, Provider<YandexNaviStarter> yaNaviStarterProvider, Provider<Context> contextProvider, Provider<LocationProvider> locationProviderProvider) {
        // Java evaluates the arguments left to right, so the settings are obtained first and the
        // location provider last. If one provider throws, the providers after it are never read.
        return new NavigationLauncher(settingsProvider.get(), yaNaviStarterProvider.get(), contextProvider.get(), locationProviderProvider.get());
    }

    @Override
    public NavigationLauncher get() {
        return newInstance(settingsProvider, yaNaviStarterProvider, contextProvider, locationProviderProvider);
    }
}
