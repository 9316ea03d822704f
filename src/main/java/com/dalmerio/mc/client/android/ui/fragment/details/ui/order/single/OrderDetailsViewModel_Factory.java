/*
 * Wires fourteen javax.inject providers into an OrderDetailsViewModel. The constructor and
 * create() keep the providers. get() passes them all to the static newInstance(), which calls
 * get() on each one and hands the results to the view model constructor by position. Between calls
 * the factory keeps only the stored providers. Each get() therefore yields a separate view model,
 * and whether two view models share a dependency depends on what that provider returns.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;
import com.dalmerio.mc.client.android.util.SubjectHolder;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OrderDetailsViewModel from fourteen providers. Only the providers are stored, so no
 * dependency is resolved until get() runs.
 */
public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
    /**
     * settingsProvider supplies the RouteRepository, which newInstance passes as the view model's
     * first constructor argument.
     */
    private final Provider<RouteRepository> settingsProvider;
    private final Provider<FormatUtils> utilsProvider;
    private final Provider<LocalizationUtils> presenterProvider;
    /**
     * dataSourceProvider supplies the AppSettings instance as the fourth argument. Its nested
     * SettingsEditor type comes from the separate mapperProvider field.
     */
    private final Provider<AppSettings> dataSourceProvider;
    private final Provider<OrderActionPolicy> preferencesProvider;
    /**
     * repositoryProvider supplies the LocationProvider. newInstance reads it twice, for the sixth
     * and the twelfth constructor arguments.
     */
    private final Provider<LocationProvider> repositoryProvider;
    private final Provider<OrderActionProcessor> orderActionProcessorProvider;
    private final Provider<RunNavigator> schedulerProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;
    private final Provider<SubjectHolder> clockProvider;
    private final Provider<MxDb> databaseProvider;
    /**
     * This is the twelfth field but it fills the thirteenth constructor argument, because the
     * second read of repositoryProvider takes the twelfth slot.
     */
    private final Provider<AppSettings.SettingsEditor> mapperProvider;
    private final Provider<JobsProvider> routeProvider;
    /**
     * The last of the fourteen fields, passed as the fifteenth and last constructor argument.
     */
    private final Provider<CoroutineDispatchers> loggerProvider;

    /**
     * The providers are kept as passed, and get() forwards them in this same order.
     */
    public OrderDetailsViewModel_Factory(Provider<RouteRepository> settingsProvider, Provider<FormatUtils> utilsProvider, Provider<LocalizationUtils> presenterProvider, Provider<AppSettings> dataSourceProvider, Provider<OrderActionPolicy> preferencesProvider, Provider<LocationProvider> repositoryProvider, Provider<OrderActionProcessor> orderActionProcessorProvider, Provider<RunNavigator> schedulerProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<SubjectHolder> clockProvider, Provider<MxDb> databaseProvider, Provider<AppSettings.SettingsEditor> mapperProvider, Provider<JobsProvider> routeProvider, Provider<CoroutineDispatchers> loggerProvider) {
        // The providers are assigned with no null checks. A null provider is noticed only when
        // newInstance calls get() on it and gets a NullPointerException.
        this.settingsProvider = settingsProvider;
        this.utilsProvider = utilsProvider;
        this.presenterProvider = presenterProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.orderActionProcessorProvider = orderActionProcessorProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
        this.databaseProvider = databaseProvider;
        this.mapperProvider = mapperProvider;
        this.routeProvider = routeProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor. It adds no checks of
     * its own.
     */
    public static OrderDetailsViewModel_Factory create(Provider<RouteRepository> settingsProvider, Provider<FormatUtils> utilsProvider, Provider<LocalizationUtils> presenterProvider, Provider<AppSettings> dataSourceProvider, Provider<OrderActionPolicy> preferencesProvider, Provider<LocationProvider> repositoryProvider, Provider<OrderActionProcessor> orderActionProcessorProvider, Provider<RunNavigator> schedulerProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<SubjectHolder> clockProvider, Provider<MxDb> databaseProvider, Provider<AppSettings.SettingsEditor> mapperProvider, Provider<JobsProvider> routeProvider, Provider<CoroutineDispatchers> loggerProvider) {
        // Passes its arguments to the constructor unchanged, so a factory built here behaves like
        // one built with new.
        return new OrderDetailsViewModel_Factory(settingsProvider, utilsProvider, presenterProvider, dataSourceProvider, preferencesProvider, repositoryProvider, orderActionProcessorProvider, schedulerProvider, analyticsProvider, clockProvider, databaseProvider, mapperProvider, routeProvider, loggerProvider);
    }

    @Override
    public OrderDetailsViewModel get() {
        // Forwards the providers, not their values. Every call resolves all of them again, making
        // fifteen get() calls counting the repeated LocationProvider, and returns a new view
        // model.
        return newInstance(this.settingsProvider, this.utilsProvider, this.presenterProvider, this.dataSourceProvider, this.preferencesProvider, this.repositoryProvider, this.orderActionProcessorProvider, this.schedulerProvider, this.analyticsProvider, this.clockProvider, this.databaseProvider, this.mapperProvider, this.routeProvider, this.loggerProvider);
    }

    /**
     * Arguments reach the view model constructor by position, not by name. Fourteen providers fill
     * fifteen slots because repositoryProvider is used twice. Its get() runs twice, so the two
     * slots hold one object only if that provider returns the same instance. Keep this list in
     * step with the constructor's parameter order.
     */
    public static OrderDetailsViewModel newInstance(Provider<RouteRepository> settingsProvider, Provider<FormatUtils> utilsProvider, Provider<LocalizationUtils> presenterProvider, Provider<AppSettings> dataSourceProvider, Provider<OrderActionPolicy> preferencesProvider, Provider<LocationProvider> repositoryProvider, Provider<OrderActionProcessor> orderActionProcessorProvider, Provider<RunNavigator> schedulerProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<SubjectHolder> clockProvider, Provider<MxDb> databaseProvider, Provider<AppSettings.SettingsEditor> mapperProvider, Provider<JobsProvider> routeProvider, Provider<CoroutineDispatchers> loggerProvider) {
        // the location provider fills two of the view model's constructor parameters
        return new OrderDetailsViewModel(settingsProvider.get(), utilsProvider.get(), presenterProvider.get(), dataSourceProvider.get(), preferencesProvider.get(), repositoryProvider.get(), orderActionProcessorProvider.get(), schedulerProvider.get(), analyticsProvider.get(), clockProvider.get(), databaseProvider.get(), repositoryProvider.get(), mapperProvider.get(), routeProvider.get(), loggerProvider.get());
    }
}
