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

/**
 * Static setters that write dependencies into WebSocketService fields. Each one overwrites its
 * field without checks and keeps a null as given, so the fields must stay reachable from this
 * package.
 */
public final class WebSocketServiceMembersInjector {

    public static void injectSettings(WebSocketService instance, AnalyticsLogger settings) {
        instance.analyticsLog = settings;
    }

    public static void injectRepository(WebSocketService instance, ConnectionManager repository) {
        instance.connectionManager = repository;
    }

    public static void injectSocketFactory(WebSocketService instance,
                                           NetworkConnectionRepository socketFactory) {
        instance.connectionRepo = socketFactory;
    }

    /**
     * The service instance is the first parameter here even though it is named timer. formatUtils
     * is the dependency that gets stored.
     */
    public static void injectTimer(WebSocketService timer, FormatUtils formatUtils) {
        timer.formatUtils = formatUtils;
    }

    public static void injectPresenter(WebSocketService instance, JobsProvider presenter) {
        instance.jobsProvider = presenter;
    }

    public static void injectLoginManager(WebSocketService instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectClock(WebSocketService instance, LogUploader clock) {
        instance.logsProvider = clock;
    }

    public static void injectNotifier(WebSocketService instance,
                                      WebSocketMessageCodec notifier) {
        instance.messagesUtils = notifier;
    }

    public static void injectNotificationHelper(WebSocketService instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    /**
     * The AttachMessageSubject is stored in requestManager, not in a field named after its type.
     */
    public static void injectRepositoryB(WebSocketService instance,
                                         AttachMessageSubject repositoryB) {
        instance.requestManager = repositoryB;
    }

    /**
     * An AppSettings goes into settings; the senderService parameter does not hold a
     * SenderService.
     */
    public static void injectSenderService(WebSocketService instance, AppSettings senderService) {
        instance.settings = senderService;
    }

    public static void injectCallbacks(WebSocketService instance, ServerUrlBuilder callbacks) {
        instance.urlUtils = callbacks;
    }
}
