/*
 * Lets dependency injection create ConfirmationViewModel objects on demand. The constructor and
 * create store seven providers, and get() passes them to the static provideInstance, which
 * resolves each provider and calls the view model constructor by position. Every get() yields a
 * new view model, and the stored providers are the only state kept between calls.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.ImageFileManager;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfirmationViewModel from seven suppliers. The factory only stores them, so none is
 * resolved until get() is called.
 */
public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
    /**
     * The provider types, not the field names, give each role: apiClient supplies the
     * RouteRepository, sessionStore the AnalyticsLogger, helper the SubjectHolder and
     * resourceProvider the ImageFileManager.
     */
    private final Provider<AppSettings> configProvider;

    private final Provider<MxDb> database;

    private final Provider<OrderActionProcessor> orderActionProcessor;

    private final Provider<RouteRepository> apiClient;

    private final Provider<AnalyticsLogger> sessionStore;

    private final Provider<SubjectHolder> helper;

    private final Provider<ImageFileManager> resourceProvider;

    /**
     * Arguments are kept as given, with no null check. A null one shows up only later, as a
     * NullPointerException inside get().
     */
    public ConfirmationViewModel_Factory(Provider<AppSettings> configProvider,
                                        Provider<MxDb> database,
                                        Provider<OrderActionProcessor> orderActionProcessor,
                                        Provider<RouteRepository> apiClient,
                                        Provider<AnalyticsLogger> sessionStore,
                                        Provider<SubjectHolder> helper,
                                        Provider<ImageFileManager> resourceProvider) {
        // The fields are final, so a factory keeps the same seven providers for its whole life.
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
    public static ConfirmationViewModel_Factory create(Provider<AppSettings> configProvider,
                                           Provider<MxDb> database,
                                           Provider<OrderActionProcessor> orderActionProcessor,
                                           Provider<RouteRepository> apiClient,
                                           Provider<AnalyticsLogger> sessionStore,
                                           Provider<SubjectHolder> helper,
                                           Provider<ImageFileManager> resourceProvider) {
        // Adds nothing beyond the constructor, so both ways of building the factory behave the
        // same.
        return new ConfirmationViewModel_Factory(configProvider, database, orderActionProcessor, apiClient, sessionStore, helper, resourceProvider);
    }

    /**
     * Calls get() once on each supplier and passes the results by position. This order must match
     * the ConfirmationViewModel constructor's parameters.
     */
    public static ConfirmationViewModel provideInstance(Provider<AppSettings> configProvider,
                                                        Provider<MxDb> database,
                                                        Provider<OrderActionProcessor> orderActionProcessor,
                                                        Provider<RouteRepository> apiClient,
                                                        Provider<AnalyticsLogger> sessionStore,
                                                        Provider<SubjectHolder> helper,
                                                        Provider<ImageFileManager> resourceProvider) {
        // Suppliers are called top to bottom. If one throws, the exception propagates, the
        // suppliers below it are not called, and no view model is created. The seven values are
        // separate arguments, so swapping two suppliers of the same type would go unnoticed by the
        // compiler.
        return new ConfirmationViewModel(
        		configProvider.get(),
                database.get(),
                orderActionProcessor.get(),
                apiClient.get(),
                sessionStore.get(),
                helper.get(),
                resourceProvider.get());
    }

    /**
     * Implements the injection framework's get() contract. Nothing is memoized here, so any
     * caching or scoping has to come from the providers themselves or from the caller.
     */
    @Override
    public ConfirmationViewModel get() {
        // Always builds a new view model through provideInstance, so this path and direct calls to
        // provideInstance behave the same.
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
