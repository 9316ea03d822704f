/*
 * Lets dependency injection create NavigationMenuViewModel objects on demand. The constructor or
 * create only stores the five providers, and get() hands them to the static newInstance, which
 * calls each provider and passes the results by position to the view model constructor. The stored
 * providers are the only state kept between calls.
 */
package com.dalmerio.mc.client.android.ui.fragment.menu;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.service.CoreServiceController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh NavigationMenuViewModel on every get() and resolves all five providers each
 * time.
 */
public final class NavigationMenuViewModel_Factory
    implements Factory<NavigationMenuViewModel>
{

    /**
     * The roles are set by the provider types, not the field names: settings, settings editor,
     * HTTP client, service controller, analytics.
     */
    private final Provider<AppSettings> apiProvider;
    private final Provider<AppSettings.SettingsEditor> userProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<CoreServiceController> serviceProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    /**
     * Arguments are stored as given, with no null check, so a null provider fails only later, when
     * newInstance calls get() on it.
     */
    public NavigationMenuViewModel_Factory(Provider<AppSettings> apiProvider, Provider<AppSettings.SettingsEditor> userProvider, Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> serviceProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.httpClientProvider = httpClientProvider;
        this.serviceProvider = serviceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor, so callers can build the
     * factory without calling new.
     */
    public static NavigationMenuViewModel_Factory create(Provider<AppSettings> apiProvider, Provider<AppSettings.SettingsEditor> userProvider, Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> serviceProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        return new NavigationMenuViewModel_Factory(apiProvider, userProvider, httpClientProvider, serviceProvider, analyticsProvider);
    }

    /**
     * The argument order must match the NavigationMenuViewModel constructor. Providers are
     * resolved left to right.
     */
    public static NavigationMenuViewModel newInstance(Provider<AppSettings> apiProvider, Provider<AppSettings.SettingsEditor> userProvider, Provider<HttpClient> httpClientProvider, Provider<CoreServiceController> serviceProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        // If a provider throws, the exception leaves this method, the providers after it are not
        // called, and no view model is built.
        return new NavigationMenuViewModel(apiProvider.get(), userProvider.get(), httpClientProvider.get(), serviceProvider.get(), analyticsProvider.get());
    }

    /**
     * Delegates to newInstance, so each call builds a separate view model from what the providers
     * return at that moment.
     */
    public NavigationMenuViewModel get()
   {
        return newInstance(apiProvider, userProvider, httpClientProvider, serviceProvider, analyticsProvider);
    }
}
