package com.dalmerio.mc.client.android.database;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.db.room.MxDb;

import dagger.internal.Factory;

/**
 * Each get() wraps the MxDb returned at that moment in a new RouteRepository; no repository is
 * reused here.
 */
public final class DatabaseDaoFactory implements Factory<RouteRepository> {
    private final Provider<MxDb> mxDbProvider;

    public DatabaseDaoFactory(Provider<MxDb> mxDbProvider) {
        this.mxDbProvider = mxDbProvider;
    }

    public static DatabaseDaoFactory create(Provider<MxDb> mxDbProvider) {
        return new DatabaseDaoFactory(mxDbProvider);
    }

    public static RouteRepository newInstance(Provider<MxDb> mxDb) {
        return new RouteRepository(mxDb.get());
    }

    @Override
    public RouteRepository get() {
        return newInstance(mxDbProvider);
    }
}
