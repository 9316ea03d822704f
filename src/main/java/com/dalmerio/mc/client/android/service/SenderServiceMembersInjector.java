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

/**
 * Assigns each dependency straight into a SenderService field with no checks, so a null argument
 * is stored and only surfaces when the service uses it. The fields must stay non-private under
 * these names.
 */
public final class SenderServiceMembersInjector {

    /**
     * The parameter type decides which field is written, not the parameter name: this
     * AnalyticsLogger goes to analyticsLog.
     */
    public static void injectSettings(SenderService instance, AnalyticsLogger settings) {
        instance.analyticsLog = settings;
    }

    public static void injectRepository(SenderService instance, ConnectionManager repository) {
        instance.connectionManager = repository;
    }

    public static void injectPreferences(SenderService instance, WorkTimeTracker preferences) {
        instance.consumptionUtils = preferences;
    }

    public static void injectClock(SenderService instance, DateFormatter clock) {
        instance.dateFormatUtils = clock;
    }

    public static void injectLogger(SenderService instance, DeviceInfo logger) {
        instance.deviceUtils = logger;
    }

    public static void injectHttpClient(SenderService instance, HttpClient httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectPresenter(SenderService instance, LocationProvider presenter) {
        instance.locationProvider = presenter;
    }

    public static void injectDatabase(SenderService instance, MxDb database) {
        instance.mxDb = database;
    }

    public static void injectPhotoHelper(SenderService instance, OrderPhotoHttpHelper photoHelper) {
        instance.orderPhotoHttpHelper = photoHelper;
    }

    public static void injectCallbacks(SenderService instance, ImageFileManager callbacks) {
        instance.photoUtils = callbacks;
    }

    public static void injectRepositoryB(SenderService instance,
                                         AttachMessageSubject repositoryB) {
        instance.requestManager = repositoryB;
    }

    /**
     * settings and settingsBuilder are separate fields. injectEventBus fills the first and
     * injectEventBusRegistry the second.
     */
    public static void injectEventBus(SenderService instance, AppSettings eventBus) {
        instance.settings = eventBus;
    }

    public static void injectEventBusRegistry(SenderService instance,
                                              AppSettings.SettingsEditor eventBusRegistry) {
        instance.settingsBuilder = eventBusRegistry;
    }

    /**
     * The Tracer ends up in tracker, whatever the parameter is called.
     */
    public static void injectExecutor(SenderService instance, Tracer executor) {
        instance.tracker = executor;
    }
}
