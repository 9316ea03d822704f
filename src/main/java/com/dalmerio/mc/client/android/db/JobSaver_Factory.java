/*
 * Dagger factory for JobSaver that holds five providers and builds a new JobSaver on every get(),
 * with no caching of its own. provideInstance pulls one value from each provider, passes four to
 * the constructor and then sets the mapper field through JobSaver_MembersInjector, so the object
 * is complete only after both steps. newJobSaver skips that second step and leaves mapper unset.
 */
package com.dalmerio.mc.client.android.db;

import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.util.NonValidStatusReporter;
import com.dalmerio.mc.client.android.util.performance.Tracer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSaver_Factory implements Factory<JobSaver> {
    private final Provider<MxDb> dbProvider;
    private final Provider<NonValidStatusReporter> mapperProvider;
    private final Provider<Tracer> performanceTrackerProvider;
    private final Provider<RouteRepository> routesRepositoryProvider;
    private final Provider<AppSettings> settingsProvider;

    /**
     * Parameters arrive as db, routes, tracer, settings, mapper, which differs from the field
     * order above; callers of create must use this order.
     */
    public JobSaver_Factory(Provider<MxDb> dbProvider, Provider<RouteRepository> routesRepositoryProvider, Provider<Tracer> performanceTrackerProvider, Provider<AppSettings> settingsProvider, Provider<NonValidStatusReporter> mapperProvider) {
        this.dbProvider = dbProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.settingsProvider = settingsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static JobSaver_Factory create(Provider<MxDb> dbProvider, Provider<RouteRepository> routesRepositoryProvider, Provider<Tracer> performanceTrackerProvider, Provider<AppSettings> settingsProvider, Provider<NonValidStatusReporter> mapperProvider) {
        return new JobSaver_Factory(dbProvider, routesRepositoryProvider, performanceTrackerProvider, settingsProvider, mapperProvider);
    }

    public static JobSaver newJobSaver(MxDb mxDb, RouteRepository routeRepository, Tracer tracer, AppSettings appSettings) {
        return new JobSaver(mxDb, routeRepository, tracer, appSettings);
    }

    public static JobSaver provideInstance(Provider<MxDb> dbProvider, Provider<RouteRepository> routesRepositoryProvider, Provider<Tracer> performanceTrackerProvider, Provider<AppSettings> settingsProvider, Provider<NonValidStatusReporter> mapperProvider) {
        // Construction comes before injection because mapper is a field rather than a constructor
        // argument; each provider's get() runs once per call.
        JobSaver instance = new JobSaver(dbProvider.get(), routesRepositoryProvider.get(), performanceTrackerProvider.get(), settingsProvider.get());
        JobSaver_MembersInjector.injectMapper(instance, mapperProvider.get());
        return instance;
    }

    @Override
    public JobSaver get() {
        return provideInstance(this.dbProvider, this.routesRepositoryProvider, this.performanceTrackerProvider, this.settingsProvider, this.mapperProvider);
    }
}
