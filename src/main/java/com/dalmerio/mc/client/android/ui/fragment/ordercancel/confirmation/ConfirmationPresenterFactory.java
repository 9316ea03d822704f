package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.ImageFileManager;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import e.b.d_2;
import g.a.a;

/**
 * Builds a ConfirmationViewModel from seven suppliers. The factory only stores them, so none is
 * resolved until get() is called.
 */
public final class ConfirmationPresenterFactory implements d_2<ConfirmationViewModel> {
    private final a<AppSettings> configProvider;

    private final a<MxDb> database;

    private final a<OrderActionProcessor> orderActionProcessor;

    private final a<RouteRepository> apiClient;

    private final a<AnalyticsLogger> sessionStore;

    private final a<SubjectHolder> helper;

    private final a<ImageFileManager> resourceProvider;

    /**
     * Arguments are kept as given, with no null check. A null one shows up only later, as a
     * NullPointerException inside get().
     */
    public ConfirmationPresenterFactory(a<AppSettings> configProvider,
                                        a<MxDb> database,
                                        a<OrderActionProcessor> orderActionProcessor,
                                        a<RouteRepository> apiClient,
                                        a<AnalyticsLogger> sessionStore,
                                        a<SubjectHolder> helper,
                                        a<ImageFileManager> resourceProvider) {
        this.configProvider = configProvider;
        this.database = database;
        this.orderActionProcessor = orderActionProcessor;
        this.apiClient = apiClient;
        this.sessionStore = sessionStore;
        this.helper = helper;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static equivalent of the constructor. Its parameter order must stay the same as the
     * constructor's.
     */
    public static ConfirmationPresenterFactory create(a<AppSettings> configProvider,
                                           a<MxDb> database,
                                           a<OrderActionProcessor> orderActionProcessor,
                                           a<RouteRepository> apiClient,
                                           a<AnalyticsLogger> sessionStore,
                                           a<SubjectHolder> helper,
                                           a<ImageFileManager> resourceProvider) {
        return new ConfirmationPresenterFactory(configProvider, database, orderActionProcessor, apiClient, sessionStore, helper, resourceProvider);
    }

    /**
     * Calls get() once on each supplier and passes the results by position. This order must match
     * the ConfirmationViewModel constructor's parameters.
     */
    public static ConfirmationViewModel provideInstance(a<AppSettings> configProvider,
                                                        a<MxDb> database,
                                                        a<OrderActionProcessor> orderActionProcessor,
                                                        a<RouteRepository> apiClient,
                                                        a<AnalyticsLogger> sessionStore,
                                                        a<SubjectHolder> helper,
                                                        a<ImageFileManager> resourceProvider) {
        return new ConfirmationViewModel(
        		configProvider.get(),
                database.get(),
                orderActionProcessor.get(),
                apiClient.get(),
                sessionStore.get(),
                helper.get(),
                resourceProvider.get());
    }

    @Override
    public ConfirmationViewModel get() {
        return provideInstance(
                configProvider,
                database,
                orderActionProcessor,
                apiClient,
                sessionStore,
                helper,
                resourceProvider);
    }
}
