/*
 * Lets dependency injection create RunListScreenViewModel objects on demand. The constructor or
 * create keeps five providers, and each get() hands them to the static provideInstance, which
 * resolves them and builds a new view model. Nothing is cached, so two get() calls give two
 * separate instances.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.TabsSubject;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RunListScreenViewModel from five suppliers. They are stored unchanged and not checked
 * for null until get() runs.
 */
public final class RunListScreenViewModel_Factory implements Factory<RunListScreenViewModel> {
    /**
     * The provider types, not the field names, give each role: presenterSource supplies the
     * JobsProvider, sessionStore the AnalyticsLogger, resourceProvider the TabsSubject and
     * runRepository the NetworkConnectionRepository.
     */
    private final Provider<JobsProvider> presenterSource;

    private final Provider<AppSettings> settings;

    private final Provider<AnalyticsLogger> sessionStore;

    private final Provider<TabsSubject> resourceProvider;

    private final Provider<NetworkConnectionRepository> runRepository;

    public RunListScreenViewModel_Factory(Provider<JobsProvider> presenterSource,
                                   Provider<AppSettings> settings,
                                   Provider<AnalyticsLogger> sessionStore,
                                   Provider<TabsSubject> resourceProvider,
                                   Provider<NetworkConnectionRepository> runRepository) {
        // The fields are final, so the five providers given here serve every later get() call.
        this.presenterSource = presenterSource;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.resourceProvider = resourceProvider;
        this.runRepository = runRepository;
    }

    /**
     * Takes the same parameters in the same order as the constructor and only wraps it.
     */
    public static RunListScreenViewModel_Factory create(Provider<JobsProvider> presenterSource,
                                                 Provider<AppSettings> settings,
                                                 Provider<AnalyticsLogger> sessionStore,
                                                 Provider<TabsSubject> resourceProvider,
                                                 Provider<NetworkConnectionRepository> runRepository) {
        return new RunListScreenViewModel_Factory(presenterSource, settings, sessionStore, resourceProvider, runRepository);
    }

    /**
     * Resolves each supplier once per call, in the order presenterSource, settings, sessionStore,
     * resourceProvider, runRepository. The values are passed by position, so this order must match
     * the RunListScreenViewModel constructor.
     */
    public static RunListScreenViewModel provideInstance(Provider<JobsProvider> presenterSource,
                                                         Provider<AppSettings> settings,
                                                         Provider<AnalyticsLogger> sessionStore,
                                                         Provider<TabsSubject> resourceProvider,
                                                         Provider<NetworkConnectionRepository> runRepository) {
        // If a supplier throws, the exception leaves this method, the suppliers after it are not
        // called, and no view model is returned.
        return new RunListScreenViewModel(presenterSource.get(), settings.get(), sessionStore.get(), resourceProvider.get(), runRepository.get());
    }

    @Override
    public RunListScreenViewModel get() {
        // Each call passes the stored providers again, so a provider that returns new objects
        // gives each view model its own dependencies.
        return provideInstance(presenterSource, settings, sessionStore, resourceProvider, runRepository);
    }
}
