/*
 * Supplies JobsProvider instances for Dagger from seven providers: HttpClient, JobSaver,
 * LocalizationUtils, AppSettings, SoundPlayer, ConnectionManager and CoroutineDispatchers. The
 * constructor and create() only store the providers. Each get() hands them to newInstance, which
 * calls get() on every one and passes the results to a new JobsProvider in that fixed order.
 */
package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.db.JobSaver;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.util.SoundPlayer;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

public final class JobsProvider_Factory implements Factory<JobsProvider> {
    private final Provider<HttpClient> httpClientProvider;

    private final Provider<JobSaver> jobSaverProvider;

    /**
     * Supplies the LocalizationUtils value, the third JobsProvider constructor argument.
     */
    private final Provider<LocalizationUtils> appStoreProvider;

    /**
     * Supplies AppSettings, the fourth constructor argument.
     */
    private final Provider<AppSettings> serviceProvider;

    /**
     * Supplies SoundPlayer, the fifth constructor argument.
     */
    private final Provider<SoundPlayer> analyticsProvider;

    /**
     * Holds the ConnectionManager provider received as dependencyProvider, which get() passes
     * sixth.
     */
    private final Provider<ConnectionManager> preferencesProvider;
    private final Provider<CoroutineDispatchers> loggerProvider;


    public JobsProvider_Factory(
            Provider<HttpClient> httpClientProvider,
            Provider<JobSaver> jobSaverProvider,
            Provider<LocalizationUtils> appStoreProvider,
            Provider<AppSettings> serviceProvider,
            Provider<SoundPlayer> analyticsProvider,
            Provider<ConnectionManager> dependencyProvider,
            Provider<CoroutineDispatchers> loggerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.jobSaverProvider = jobSaverProvider;
        this.appStoreProvider = appStoreProvider;
        this.serviceProvider = serviceProvider;
        // Assigning this field before analyticsProvider has no effect on the result, since each
        // field is written once here and read only later.
        this.preferencesProvider = dependencyProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static JobsProvider_Factory create(
            Provider<HttpClient> httpClientProvider,
            Provider<JobSaver> jobSaverProvider,
            Provider<LocalizationUtils> appStoreProvider,
            Provider<AppSettings> serviceProvider,
            Provider<SoundPlayer> analyticsProvider,
            Provider<ConnectionManager> dependencyProvider,
            Provider<CoroutineDispatchers> loggerProvider) {
        return new JobsProvider_Factory(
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
     * Resolves each provider once, left to right as Java evaluates arguments, so a provider that
     * throws stops construction before JobsProvider's constructor runs.
     */
    public static JobsProvider newInstance(
            Provider<HttpClient> httpClientProvider,
            Provider<JobSaver> jobSaverProvider,
            Provider<LocalizationUtils> appStoreProvider,
            Provider<AppSettings> serviceProvider,
            Provider<SoundPlayer> analyticsProvider,
            Provider<ConnectionManager> dependencyProvider,
            Provider<CoroutineDispatchers> loggerProvider) {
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
        // Argument order must match newInstance's parameter order. Passing preferencesProvider
        // sixth is what puts the ConnectionManager into its slot.
        return newInstance(httpClientProvider, jobSaverProvider, appStoreProvider, serviceProvider, analyticsProvider, preferencesProvider, loggerProvider);
    }
}
