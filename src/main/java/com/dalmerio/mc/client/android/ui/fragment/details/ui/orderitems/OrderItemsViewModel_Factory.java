/*
 * Creates OrderItemsViewModel objects from five javax.inject Providers, implementing Dagger's
 * Factory so a view model can be requested through get(). create and the constructor only store
 * the providers. newInstance resolves them, calling get() on each provider once per view model and
 * passing the results to the constructor by position.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderItemsViewModel_Factory implements Factory<OrderItemsViewModel> {
    /**
     * settingsProvider supplies the RouteRepository, repositoryProvider the AppSettings and
     * loggerProvider the CoroutineDispatchers. Values are passed by position, so the order in
     * newInstance decides which constructor parameter receives each one.
     */
    private final Provider<RouteRepository> settingsProvider;
    private final Provider<AppSettings> repositoryProvider;
    private final Provider<MxDb> databaseProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;
    private final Provider<CoroutineDispatchers> loggerProvider;

    public OrderItemsViewModel_Factory(Provider<RouteRepository> settingsProvider, Provider<AppSettings> repositoryProvider, Provider<MxDb> databaseProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<CoroutineDispatchers> loggerProvider) {
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static OrderItemsViewModel_Factory create(Provider<RouteRepository> settingsProvider, Provider<AppSettings> repositoryProvider, Provider<MxDb> databaseProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<CoroutineDispatchers> loggerProvider) {
        return new OrderItemsViewModel_Factory(settingsProvider, repositoryProvider, databaseProvider, analyticsProvider, loggerProvider);
    }

    @Override
    public OrderItemsViewModel get() {
        // Each call builds a new OrderItemsViewModel. Whether dependencies are shared between
        // calls depends on what the providers return.
        return newInstance(this.settingsProvider, this.repositoryProvider, this.databaseProvider, this.analyticsProvider, this.loggerProvider);
    }

    public static OrderItemsViewModel newInstance(Provider<RouteRepository> settingsProvider, Provider<AppSettings> repositoryProvider, Provider<MxDb> databaseProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<CoroutineDispatchers> loggerProvider) {
        // Argument order follows the constructor's parameter types: RouteRepository, AppSettings,
        // MxDb, AnalyticsLogger, CoroutineDispatchers.
        return new OrderItemsViewModel(settingsProvider.get(), repositoryProvider.get(), databaseProvider.get(), analyticsProvider.get(), loggerProvider.get());
    }
}
