package com.dalmerio.mc.client.android.inject.repository;

import android.content.SharedPreferences;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.factories.RouteCache;
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory;

import e.b.d_2;

/**
 * Builds the RouteMapViewModel of this package, which is a different class from the one in the
 * service package. None of the seven held sources is asked for a value until get() or newInstance
 * runs.
 */
public final class RepositoryFactory implements d_2<RouteMapViewModel> {
    private final g.a.a<MxDb> db;
    private final g.a.a<LocationProvider> locationProvider;
    private final g.a.a<RouteRepository> routeRepository;
    private final g.a.a<RoutePointMarkerFactory> routePointMarkerFactory;
    private final g.a.a<RouteCache> routeCache;
    private final g.a.a<SharedPreferences> preferences;
    private final g.a.a<AppSettings> settings;

    /**
     * Only stores the references. A null source is not rejected here; it fails with a
     * NullPointerException the first time get() runs.
     */
    public RepositoryFactory(g.a.a<MxDb> db,
                             g.a.a<LocationProvider> locationProvider,
                             g.a.a<RouteRepository> routeRepository,
                             g.a.a<RoutePointMarkerFactory> routePointMarkerFactory,
                             g.a.a<RouteCache> routeCache,
                             g.a.a<SharedPreferences> preferences,
                             g.a.a<AppSettings> settings) {
        this.db = db;
        this.locationProvider = locationProvider;
        this.routeRepository = routeRepository;
        this.routePointMarkerFactory = routePointMarkerFactory;
        this.routeCache = routeCache;
        this.preferences = preferences;
        this.settings = settings;
    }

    public static RepositoryFactory create(g.a.a<MxDb> db,
                                           g.a.a<LocationProvider> locationProvider,
                                           g.a.a<RouteRepository> routeRepository,
                                           g.a.a<RoutePointMarkerFactory> routePointMarkerFactory,
                                           g.a.a<RouteCache> routeCache,
                                           g.a.a<SharedPreferences> preferences,
                                           g.a.a<AppSettings> settings) {
        return new RepositoryFactory(
                db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings);
    }

    /**
     * Java evaluates the arguments left to right, so the sources are asked for values in the order
     * listed. If one throws, the later ones are never asked and no model is built.
     */
    public static RouteMapViewModel newInstance(g.a.a<MxDb> db,
                                                g.a.a<LocationProvider> locationProvider,
                                                g.a.a<RouteRepository> routeRepository,
                                                g.a.a<RoutePointMarkerFactory> routePointMarkerFactory,
                                                g.a.a<RouteCache> routeCache,
                                                g.a.a<SharedPreferences> preferences,
                                                g.a.a<AppSettings> settings) {
        return new RouteMapViewModel(
                db.get(), locationProvider.get(), routeRepository.get(),
                routePointMarkerFactory.get(), routeCache.get(), preferences.get(), settings.get());
    }

    /**
     * Every call constructs a new RouteMapViewModel. No instance is kept in this class, so two
     * calls never return the same object.
     */
    @Override
    public RouteMapViewModel get() {
        return newInstance(db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings);
    }
}
