package com.dalmerio.mc.client.android.factories;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.db.JobSaver;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.util.SoundPlayer;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

/**
 * Produces a new JobsProvider on every get(); the seven stored arguments are resolved inside
 * newInstance on each call, never held as resolved values.
 */
public final class JobRunnerFactory implements e.b.d_2<JobsProvider> {
    private final g.a.a<HttpClient> httpClientProvider;

    private final g.a.a<JobSaver> jobSaverProvider;

    private final g.a.a<LocalizationUtils> appStoreProvider;

    private final g.a.a<AppSettings> serviceProvider;

    private final g.a.a<SoundPlayer> analyticsProvider;

    /**
     * Stores the constructor's dependencyProvider argument; get() passes it back in the sixth
     * slot, which matches JobsProvider's ConnectionManager parameter.
     */
    private final g.a.a<ConnectionManager> preferencesProvider;
    private final g.a.a<CoroutineDispatchers> loggerProvider;


    public JobRunnerFactory(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<JobSaver> jobSaverProvider,
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<AppSettings> serviceProvider,
            g.a.a<SoundPlayer> analyticsProvider,
            g.a.a<ConnectionManager> dependencyProvider,
            g.a.a<CoroutineDispatchers> loggerProvider) {
        // Assignment order differs from declaration order; only which parameter lands in which
        // field matters here.
        this.httpClientProvider = httpClientProvider;
        this.jobSaverProvider = jobSaverProvider;
        this.appStoreProvider = appStoreProvider;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = dependencyProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static JobRunnerFactory create(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<JobSaver> jobSaverProvider,
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<AppSettings> serviceProvider,
            g.a.a<SoundPlayer> analyticsProvider,
            g.a.a<ConnectionManager> dependencyProvider,
            g.a.a<CoroutineDispatchers> loggerProvider) {
        return new JobRunnerFactory(
                httpClientProvider,
                jobSaverProvider,
                appStoreProvider,
                serviceProvider,
                analyticsProvider,
                dependencyProvider,
                loggerProvider
        );
    }

    /**
     * Arguments are resolved in parameter order, HTTP client first and dispatchers last, and
     * passed positionally to JobsProvider's constructor in that same order.
     */
    public static JobsProvider newInstance(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<JobSaver> jobSaverProvider,
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<AppSettings> serviceProvider,
            g.a.a<SoundPlayer> analyticsProvider,
            g.a.a<ConnectionManager> dependencyProvider,
            g.a.a<CoroutineDispatchers> loggerProvider) {
        return new JobsProvider(
                httpClientProvider.get(),
                jobSaverProvider.get(),
                appStoreProvider.get(),
                serviceProvider.get(),
                analyticsProvider.get(),
                dependencyProvider.get(),
                loggerProvider.get()
        );
    }

    @Override
    public JobsProvider get() {
        return newInstance(httpClientProvider, jobSaverProvider, appStoreProvider, serviceProvider, analyticsProvider, preferencesProvider, loggerProvider);
    }
}
