/*
 * Builds MapRunViewModel instances for dependency injection by holding six javax.inject Providers
 * and resolving them only when a view model is requested. The constructor and the static create
 * both just store the providers. get() hands them to the static newInstance, which calls get() on
 * each one and passes the results to the MapRunViewModel constructor. Nothing is cached, so each
 * get() call makes a new view model and asks every provider again.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRunViewModel_Factory implements Factory<MapRunViewModel>
{

    private final Provider<RouteRepository> dataSourceProvider;
    private final Provider<AppSettings> apiProvider;
    private final Provider<FormatUtils> settingsProvider;
    private final Provider<LocationProvider> resourceProvider;
    private final Provider<RunNavigator> dialogProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    public MapRunViewModel_Factory(Provider<RouteRepository> dataSourceProvider, Provider<AppSettings> apiProvider, Provider<FormatUtils> settingsProvider, Provider<LocationProvider> resourceProvider, Provider<RunNavigator> dialogProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        this.dataSourceProvider = dataSourceProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.dialogProvider = dialogProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MapRunViewModel_Factory create(Provider<RouteRepository> dataSourceProvider, Provider<AppSettings> apiProvider, Provider<FormatUtils> settingsProvider, Provider<LocationProvider> resourceProvider, Provider<RunNavigator> dialogProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        return new MapRunViewModel_Factory(dataSourceProvider, apiProvider, settingsProvider, resourceProvider, dialogProvider, analyticsProvider);
    }

    /**
     * Resolves the providers in the order of the MapRunViewModel constructor parameters: route
     * repository, app settings, format utils, location provider, run navigator, analytics logger.
     * Reordering an argument here without changing that constructor gives a type mismatch that
     * does not compile.
     */
    public static MapRunViewModel newInstance(Provider<RouteRepository> dataSourceProvider, Provider<AppSettings> apiProvider, Provider<FormatUtils> settingsProvider, Provider<LocationProvider> resourceProvider, Provider<RunNavigator> dialogProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        return new MapRunViewModel(dataSourceProvider.get(), apiProvider.get(), settingsProvider.get(), resourceProvider.get(), dialogProvider.get(), analyticsProvider.get());
    }

    /**
     * Delegates to newInstance, so building through this factory and calling the static method
     * directly produce the view model the same way.
     */
    public MapRunViewModel get()
   {
        return newInstance(dataSourceProvider, apiProvider, settingsProvider, resourceProvider, dialogProvider, analyticsProvider);
    }
}
