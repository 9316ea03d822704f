/*
 * Supplies OsmRouteMapViewModel objects for Dagger from eight held Provider sources. The
 * constructor and create only store them. get() passes the stored fields to the static
 * newInstance, which fetches one value from each source and calls the view model constructor with
 * all eight. Nothing is cached, so each get() call asks every source again and returns a new view
 * model.
 */
package com.dalmerio.mc.client.android.inject.service;

import javax.inject.Provider;
import android.content.SharedPreferences;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.factories.RouteCache;
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory;

import dagger.internal.Factory;

/**
 * Same shape as GoogleRouteMapViewModel_Factory, but builds the OsmRouteMapViewModel, which takes
 * an eighth argument, the ResourceHelper, last. When adding a source, keep the field list,
 * constructor, create and newInstance parameter lists in the same order.
 */
public final class OsmRouteMapViewModel_Factory implements Factory<OsmRouteMapViewModel> {
    /**
     * The first seven fields match those of GoogleRouteMapViewModel_Factory in type and order, so
     * both view models are built from the same kinds of sources.
     */
    private final Provider<MxDb> db;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<RouteRepository> routeRepository;
    private final Provider<RoutePointMarkerFactory> routePointMarkerFactory;
    private final Provider<RouteCache> routeCache;
    private final Provider<SharedPreferences> preferences;
    private final Provider<AppSettings> settings;
    /**
     * This is the only extra source, and it is declared last to match its place as the final
     * constructor argument of OsmRouteMapViewModel.
     */
    private final Provider<ResourceHelper> resourceHelper;

    public OsmRouteMapViewModel_Factory(Provider<MxDb> db,
                          Provider<LocationProvider> locationProvider,
                          Provider<RouteRepository> routeRepository,
                          Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                          Provider<RouteCache> routeCache,
                          Provider<SharedPreferences> preferences,
                          Provider<AppSettings> settings,
                          Provider<ResourceHelper> resourceHelper) {
        // Stored without a null check; a null source is noticed only when newInstance calls get()
        // on it and a NullPointerException is thrown.
        this.db = db;
        this.locationProvider = locationProvider;
        this.routeRepository = routeRepository;
        this.routePointMarkerFactory = routePointMarkerFactory;
        this.routeCache = routeCache;
        this.preferences = preferences;
        this.settings = settings;
        this.resourceHelper = resourceHelper;
    }

    public static OsmRouteMapViewModel_Factory create(Provider<MxDb> db,
                                        Provider<LocationProvider> locationProvider,
                                        Provider<RouteRepository> routeRepository,
                                        Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                                        Provider<RouteCache> routeCache,
                                        Provider<SharedPreferences> preferences,
                                        Provider<AppSettings> settings,
                                        Provider<ResourceHelper> resourceHelper) {
        // Creates a fresh factory on each call, holding the same source objects that were passed
        // in.
        return new OsmRouteMapViewModel_Factory(
                db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings, resourceHelper);
    }

    public static OsmRouteMapViewModel newInstance(Provider<MxDb> db,
                                                Provider<LocationProvider> locationProvider,
                                                Provider<RouteRepository> routeRepository,
                                                Provider<RoutePointMarkerFactory> routePointMarkerFactory,
                                                Provider<RouteCache> routeCache,
                                                Provider<SharedPreferences> preferences,
                                                Provider<AppSettings> settings,
                                                Provider<ResourceHelper> resourceHelper) {
        // Arguments are evaluated left to right, so db is asked first and resourceHelper last. If
        // any get() throws, the sources after it are not asked and no view model is built.
        return new OsmRouteMapViewModel(
                db.get(), locationProvider.get(), routeRepository.get(),
                routePointMarkerFactory.get(), routeCache.get(), preferences.get(), settings.get(), resourceHelper.get());
    }

    @Override
    public OsmRouteMapViewModel get() {
        // The eight fields are passed in declaration order, which is the same order newInstance
        // expects.
        return newInstance(db, locationProvider, routeRepository,
                routePointMarkerFactory, routeCache, preferences, settings, resourceHelper);
    }

}
