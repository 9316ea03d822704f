package com.dalmerio.mc.client.android.ui.fragment.runlist;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.ResourceProvider;

import e.b.d_2;
import g.a.a;

/**
 * Builds a RunListScreenViewModel from five suppliers. They are stored unchanged and not checked
 * for null until get() runs.
 */
public final class RunListPresenterFactory implements d_2<RunListScreenViewModel> {
    private final a<JobsProvider> presenterSource;

    private final a<AppSettings> settings;

    private final a<AnalyticsLogger> sessionStore;

    private final a<ResourceProvider> resourceProvider;

    private final a<NetworkConnectionRepository> runRepository;

    public RunListPresenterFactory(a<JobsProvider> presenterSource,
                                   a<AppSettings> settings,
                                   a<AnalyticsLogger> sessionStore,
                                   a<ResourceProvider> resourceProvider,
                                   a<NetworkConnectionRepository> runRepository) {
        this.presenterSource = presenterSource;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.resourceProvider = resourceProvider;
        this.runRepository = runRepository;
    }

    public static RunListPresenterFactory create(a<JobsProvider> presenterSource,
                                                 a<AppSettings> settings,
                                                 a<AnalyticsLogger> sessionStore,
                                                 a<ResourceProvider> resourceProvider,
                                                 a<NetworkConnectionRepository> runRepository) {
        return new RunListPresenterFactory(presenterSource, settings, sessionStore, resourceProvider, runRepository);
    }

    /**
     * Resolves each supplier once per call, in the order presenterSource, settings, sessionStore,
     * resourceProvider, runRepository. The values are passed by position, so this order must match
     * the RunListScreenViewModel constructor.
     */
    public static RunListScreenViewModel provideInstance(a<JobsProvider> presenterSource,
                                                         a<AppSettings> settings,
                                                         a<AnalyticsLogger> sessionStore,
                                                         a<ResourceProvider> resourceProvider,
                                                         a<NetworkConnectionRepository> runRepository) {
        return new RunListScreenViewModel(presenterSource.get(), settings.get(), sessionStore.get(), resourceProvider.get(), runRepository.get());
    }

    @Override
    public RunListScreenViewModel get() {
        return provideInstance(presenterSource, settings, sessionStore, resourceProvider, runRepository);
    }
}
