package com.dalmerio.mc.client.android.service;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;

/**
 * Writes each dependency directly into a LogsStatusService field. Each call overwrites the earlier
 * value, and the fields must stay reachable from this package.
 */
public final class LogsStatusServiceMembersInjector {

    public static void injectPresenter(LogsStatusService instance, LocationProvider presenter) {
        instance.locationProvider = presenter;
    }

    public static void injectDatabase(LogsStatusService instance, MxDb database) {
        instance.mxDb = database;
    }

    public static void injectEventBus(LogsStatusService instance, AppSettings eventBus) {
        instance.settings = eventBus;
    }
}
