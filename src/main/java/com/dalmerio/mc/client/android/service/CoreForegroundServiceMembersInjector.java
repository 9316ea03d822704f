/*
 * Static setters that each write one dependency straight into the matching field of a
 * CoreForegroundService, with no null check. The fields must therefore be reachable from this
 * package. The three setters touch separate fields, so they can run in any order.
 */
package com.dalmerio.mc.client.android.service;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.util.NotificationHelper;

public final class CoreForegroundServiceMembersInjector {

    public static void injectLocationProvider(CoreForegroundService instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectNotificationHelper(CoreForegroundService instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectSettings(CoreForegroundService instance, AppSettings settings) {
        instance.settings = settings;
    }
}
