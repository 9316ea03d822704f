/*
 * Supplies CreateNewItemViewModel instances for injection. The constructor or create() stores
 * three providers: MxDb, AppSettings and AnalyticsLogger. get() hands them to newInstance(), which
 * resolves each one in that order and calls the view model constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

/**
 * Builds a CreateNewItemViewModel from three dependency sources held as Provider.
 */
public final class CreateNewItemViewModel_Factory implements Factory<CreateNewItemViewModel> {

    private final Provider<MxDb> dbProvider;

    private final Provider<AppSettings> settingsProvider;

    /**
     * repositoryProvider supplies the AnalyticsLogger, the third constructor argument.
     */
    private final Provider<AnalyticsLogger> repositoryProvider;

    public CreateNewItemViewModel_Factory(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<AnalyticsLogger> repositoryProvider) {
        // The providers are stored without null checks. A null provider fails with
        // NullPointerException only when newInstance calls get() on it.
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CreateNewItemViewModel_Factory create(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<AnalyticsLogger> repositoryProvider) {
        return new CreateNewItemViewModel_Factory(dbProvider, settingsProvider, repositoryProvider);
    }

    /**
     * Calls get() on every source each time, so every call to get() on this factory yields a new
     * view model. Argument order must match the CreateNewItemViewModel constructor.
     */
    public static CreateNewItemViewModel newInstance(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<AnalyticsLogger> repositoryProvider) {
        // The providers are asked left to right. A throw from one means the later ones are never
        // called and no view model is built.
        return new CreateNewItemViewModel(
                dbProvider.get(),
                settingsProvider.get(),
                repositoryProvider.get());
    }

    @Override
    public CreateNewItemViewModel get() {
        // Passes the providers, not their values, so resolution happens inside newInstance on
        // every call.
        return newInstance(dbProvider, settingsProvider, repositoryProvider);
    }
}
