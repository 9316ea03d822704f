package com.dalmerio.mc.client.android.db;

import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.util.NonValidStatusReporter;
import com.dalmerio.mc.client.android.util.performance.Tracer;

import e.b.d_2;

import g.a.a;

/**
 * Each get() builds a new JobSaver, so nothing is cached or shared between callers.
 */
public final class JobSaver_Factory implements d_2<JobSaver> {
    private final a<MxDb> dbProvider;
    private final a<NonValidStatusReporter> mapperProvider;
    private final a<Tracer> performanceTrackerProvider;
    private final a<RouteRepository> routesRepositoryProvider;
    private final a<AppSettings> settingsProvider;

    /**
     * Parameters follow the JobSaver constructor order plus the mapper. The field declaration
     * order differs and has no effect.
     */
    public JobSaver_Factory(a<MxDb> dbProvider, a<RouteRepository> routesRepositoryProvider, a<Tracer> performanceTrackerProvider, a<AppSettings> settingsProvider, a<NonValidStatusReporter> mapperProvider) {
        this.dbProvider = dbProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.settingsProvider = settingsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static JobSaver_Factory create(a<MxDb> dbProvider, a<RouteRepository> routesRepositoryProvider, a<Tracer> performanceTrackerProvider, a<AppSettings> settingsProvider, a<NonValidStatusReporter> mapperProvider) {
        return new JobSaver_Factory(dbProvider, routesRepositoryProvider, performanceTrackerProvider, settingsProvider, mapperProvider);
    }

    /**
     * Unlike provideInstance, this leaves mapper unset. The caller must inject it before the
     * JobSaver is used.
     */
    public static JobSaver newJobSaver(MxDb mxDb, RouteRepository routeRepository, Tracer tracer, AppSettings appSettings) {
        return new JobSaver(mxDb, routeRepository, tracer, appSettings);
    }

    public static JobSaver provideInstance(a<MxDb> dbProvider, a<RouteRepository> routesRepositoryProvider, a<Tracer> performanceTrackerProvider, a<AppSettings> settingsProvider, a<NonValidStatusReporter> mapperProvider) {
        // Each provider is asked once per instance. mapper is set only after construction, so the
        // JobSaver constructor cannot rely on it.
        JobSaver instance = new JobSaver(dbProvider.get(), routesRepositoryProvider.get(), performanceTrackerProvider.get(), settingsProvider.get());
        JobSaver_MembersInjector.injectMapper(instance, mapperProvider.get());
        return instance;
    }

    @Override
    public JobSaver get() {
        return provideInstance(this.dbProvider, this.routesRepositoryProvider, this.performanceTrackerProvider, this.settingsProvider, this.mapperProvider);
    }
}
