/*
 * Builds RouteRepository instances for Dagger. The factory keeps a Provider of MxDb, and each
 * get() call passes it to newInstance, which resolves the database once and constructs a new
 * repository from it.
 */
package com.dalmerio.mc.client.android.database;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.db.room.MxDb;

import dagger.internal.Factory;

public final class RouteRepository_Factory implements Factory<RouteRepository> {
    private final Provider<MxDb> mxDbProvider;

    public RouteRepository_Factory(Provider<MxDb> mxDbProvider) {
        this.mxDbProvider = mxDbProvider;
    }

    public static RouteRepository_Factory create(Provider<MxDb> mxDbProvider) {
        return new RouteRepository_Factory(mxDbProvider);
    }

    public static RouteRepository newInstance(Provider<MxDb> mxDb) {
        return new RouteRepository(mxDb.get());
    }

    @Override
    public RouteRepository get() {
        return newInstance(mxDbProvider);
    }
}
