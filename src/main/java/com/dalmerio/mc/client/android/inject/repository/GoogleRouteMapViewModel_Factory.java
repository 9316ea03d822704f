/*
 * Supplies GoogleRouteMapViewModel objects for Dagger from seven held Provider sources: an MxDb, a
 * location provider, a route repository, a marker factory, a route cache, shared preferences and
 * app settings. The constructor and create only store the sources. get() passes the stored fields
 * to the static newInstance, which fetches one value from each source and calls the view model
 * constructor with them. The field list, the parameter lists and the constructor arguments all
 * follow the same order.
 */
package com.dalmerio.mc.client.android.inject.repository;

import javax.inject.Provider;
import android.content.SharedPreferences;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.factories.RouteCache;
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory;

import dagger.internal.Factory;

/**
 * Builds the GoogleRouteMapViewModel of this package, which is a different class from the one in the
 * service package. None of the seven held sources is asked for a value until get() or newInstance
 * runs.
 */
public final class GoogleRouteMapViewModel_Factory implements Factory<GoogleRouteMapViewModel> {
    /**
     * The seven fields are final and set only in the constructor, so a given factory always hands
     * the same sources to newInstance.
     */
    private final Provider<MxDb> db;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<RouteRepository> routeRepository;
    private final Provider<RoutePointMarkerFactory> routePointMarkerFactory;
    private final Provider<RouteCache> routeCache;
    private final Provider<SharedPreferences> preferences;
    private final Provider<AppSettings> settings;

    public GoogleRouteMapViewModel_Factory(Provider<MxDb> db,
                             Provider<LocationProvider> locationProvider,
                             Provider<RouteRepository> routeRepository,
                             Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                             Provider<RouteCache> routeCache,
                             Provider<SharedPreferences> preferences,
                             Provider<AppSettings> settings) {
        // Sources are stored as given, without a null check; a null one fails only with a
        // NullPointerException when newInstance calls get() on it.
        this.db = db;
        this.locationProvider = locationProvider;
        this.routeRepository = routeRepository;
        this.routePointMarkerFactory = routePointMarkerFactory;
        this.routeCache = routeCache;
        this.preferences = preferences;
        this.settings = settings;
    }

    public static GoogleRouteMapViewModel_Factory create(Provider<MxDb> db,
                                           Provider<LocationProvider> locationProvider,
                                           Provider<RouteRepository> routeRepository,
                                           Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                                           Provider<RouteCache> routeCache,
                                           Provider<SharedPreferences> preferences,
                                           Provider<AppSettings> settings) {
        // Equivalent to the constructor and adds no caching, so two calls give two separate
        // factories that share the same sources.
        return new GoogleRouteMapViewModel_Factory(
                db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings);
    }

    public static GoogleRouteMapViewModel newInstance(Provider<MxDb> db,
                                                Provider<LocationProvider> locationProvider,
                                                Provider<RouteRepository> routeRepository,
                                                Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                                                Provider<RouteCache> routeCache,
                                                Provider<SharedPreferences> preferences,
                                                Provider<AppSettings> settings) {
        // Java evaluates arguments left to right, so the sources are asked in order from db to
        // settings. If one get() throws, the later sources are not asked and no view model is
        // built.
        return new GoogleRouteMapViewModel(
                db.get(), locationProvider.get(), routeRepository.get(),
                routePointMarkerFactory.get(), routeCache.get(), preferences.get(), settings.get());
    }

    /**
     * Every call constructs a new GoogleRouteMapViewModel. No instance is kept in this class, so two
     * calls never return the same object.
     */
    @Override
    public GoogleRouteMapViewModel get() {
        // Delegating here means get() and a direct newInstance call with the same sources build
        // the view model the same way.
        return newInstance(db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings);
    }
}
