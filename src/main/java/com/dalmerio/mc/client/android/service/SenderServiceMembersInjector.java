/*
 * Static setters that fill the dependency fields of a SenderService, one field per method, by
 * direct assignment with no null check. The setters share no state and write distinct fields. Any
 * call order works, and calling one twice keeps only the last value. Each setter's name follows
 * the field it writes, not the type it takes: for example, dateFormatUtils takes a DateFormatter
 * and requestManager takes an AttachMessageSubject. Renaming a field means editing its setter too.
 */
package com.dalmerio.mc.client.android.service;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.AttachMessageSubject;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.ImageFileManager;
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker;
import com.dalmerio.mc.client.android.util.performance.Tracer;

public final class SenderServiceMembersInjector {

    public static void injectAnalyticsLog(SenderService instance, AnalyticsLogger analyticsLog) {
        instance.analyticsLog = analyticsLog;
    }

    public static void injectConnectionManager(SenderService instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    /**
     * The field is consumptionUtils but its type is WorkTimeTracker. It is a different object from
     * the Tracer stored in tracker.
     */
    public static void injectConsumptionUtils(SenderService instance, WorkTimeTracker consumptionUtils) {
        instance.consumptionUtils = consumptionUtils;
    }

    public static void injectDateFormatUtils(SenderService instance, DateFormatter dateFormatUtils) {
        instance.dateFormatUtils = dateFormatUtils;
    }

    public static void injectDeviceUtils(SenderService instance, DeviceInfo deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }

    public static void injectHttpClient(SenderService instance, HttpClient httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectLocationProvider(SenderService instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectMxDb(SenderService instance, MxDb mxDb) {
        instance.mxDb = mxDb;
    }

    public static void injectOrderPhotoHttpHelper(SenderService instance, OrderPhotoHttpHelper orderPhotoHttpHelper) {
        instance.orderPhotoHttpHelper = orderPhotoHttpHelper;
    }

    public static void injectPhotoUtils(SenderService instance, ImageFileManager photoUtils) {
        instance.photoUtils = photoUtils;
    }

    public static void injectRequestManager(SenderService instance,
                                         AttachMessageSubject requestManager) {
        instance.requestManager = requestManager;
    }

    /**
     * settings and settingsBuilder are separate fields. injectEventBus fills the first and
     * injectEventBusRegistry the second.
     */
    public static void injectSettings(SenderService instance, AppSettings settings) {
        // Writes only the AppSettings field. The nested SettingsEditor goes through
        // injectSettingsBuilder into the separate settingsBuilder field. Leaving either setter
        // uncalled leaves that field untouched.
        instance.settings = settings;
    }

    public static void injectSettingsBuilder(SenderService instance,
                                              AppSettings.SettingsEditor settingsBuilder) {
        instance.settingsBuilder = settingsBuilder;
    }

    /**
     * Stores the Tracer in the field named tracker. It is not interchangeable with the
     * WorkTimeTracker held in consumptionUtils.
     */
    public static void injectTracker(SenderService instance, Tracer tracker) {
        instance.tracker = tracker;
    }
}
