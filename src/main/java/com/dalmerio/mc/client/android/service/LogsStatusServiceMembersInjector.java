/*
 * Static setters that each assign one dependency, unchecked, to the same-named field of a
 * LogsStatusService. Each writes a distinct field, so their order is free and a repeated call
 * overwrites the earlier value.
 */
package com.dalmerio.mc.client.android.service;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;

public final class LogsStatusServiceMembersInjector {

    public static void injectLocationProvider(LogsStatusService instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectMxDb(LogsStatusService instance, MxDb mxDb) {
        instance.mxDb = mxDb;
    }

    public static void injectSettings(LogsStatusService instance, AppSettings settings) {
        instance.settings = settings;
    }
}
