package com.dalmerio.mc.client.android.database;

import com.dalmerio.mc.client.android.db.room.MxDb;

import e.b.d_2;

/**
 * Each get() wraps the MxDb returned at that moment in a new RouteRepository; no repository is
 * reused here.
 */
public final class DatabaseDaoFactory implements d_2<RouteRepository> {
    private final g.a.a<MxDb> mxDbProvider;

    public DatabaseDaoFactory(g.a.a<MxDb> mxDbProvider) {
        this.mxDbProvider = mxDbProvider;
    }

    public static DatabaseDaoFactory create(g.a.a<MxDb> mxDbProvider) {
        return new DatabaseDaoFactory(mxDbProvider);
    }

    public static RouteRepository newInstance(g.a.a<MxDb> mxDb) {
        return new RouteRepository(mxDb.get());
    }

    @Override
    public RouteRepository get() {
        return newInstance(mxDbProvider);
    }
}
