/*
 * Static setters that fill twelve dependency fields of a WebSocketService, each assigning its
 * argument unchanged to one field. WebSocketService is used without an import, so it lives in this
 * same package. Its fields need at least package visibility for these assignments to compile. The
 * setters are independent: no shared state, no checks, any order, and the last write wins.
 */
package com.dalmerio.mc.client.android.service.websocket;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.AttachMessageSubject;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.LogUploader;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.NotificationHelper;
import com.dalmerio.mc.client.android.util.ServerUrlBuilder;
import com.dalmerio.mc.client.android.util.WebSocketMessageCodec;

public final class WebSocketServiceMembersInjector {

    public static void injectAnalyticsLog(WebSocketService instance, AnalyticsLogger analyticsLog) {
        instance.analyticsLog = analyticsLog;
    }

    public static void injectConnectionManager(WebSocketService instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    public static void injectConnectionRepo(WebSocketService instance,
                                           NetworkConnectionRepository connectionRepo) {
        // Stores a NetworkConnectionRepository in connectionRepo. This field is separate from the
        // ConnectionManager written by the setter above, so both must be set.
        instance.connectionRepo = connectionRepo;
    }

    public static void injectFormatUtils(WebSocketService instance, FormatUtils formatUtils) {
        instance.formatUtils = formatUtils;
    }

    public static void injectJobsProvider(WebSocketService instance, JobsProvider jobsProvider) {
        instance.jobsProvider = jobsProvider;
    }

    public static void injectLoginManager(WebSocketService instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    /**
     * The field is logsProvider but its type is LogUploader; the setter name follows the field.
     */
    public static void injectLogsProvider(WebSocketService instance, LogUploader logsProvider) {
        instance.logsProvider = logsProvider;
    }

    /**
     * messagesUtils holds the WebSocketMessageCodec. Renaming the field requires changing this
     * assignment as well.
     */
    public static void injectMessagesUtils(WebSocketService instance,
                                      WebSocketMessageCodec messagesUtils) {
        instance.messagesUtils = messagesUtils;
    }

    public static void injectNotificationHelper(WebSocketService instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectRequestManager(WebSocketService instance,
                                         AttachMessageSubject requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectSettings(WebSocketService instance, AppSettings settings) {
        instance.settings = settings;
    }

    /**
     * urlUtils holds a ServerUrlBuilder. As with every setter here, a null argument is stored as
     * given.
     */
    public static void injectUrlUtils(WebSocketService instance, ServerUrlBuilder urlUtils) {
        instance.urlUtils = urlUtils;
    }
}
