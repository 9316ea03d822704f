package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

/**
 * Builds a CreateNewItemViewModel from three dependency sources held as g.a.a.
 */
public final class NewOrderItemFragment_Factory implements e.b.d_2<CreateNewItemViewModel> {

    private final g.a.a<MxDb> dbProvider;

    private final g.a.a<AppSettings> settingsProvider;

    private final g.a.a<AnalyticsLogger> repositoryProvider;

    public NewOrderItemFragment_Factory(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<AnalyticsLogger> repositoryProvider) {
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static NewOrderItemFragment_Factory create(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<AnalyticsLogger> repositoryProvider) {
        return new NewOrderItemFragment_Factory(dbProvider, settingsProvider, repositoryProvider);
    }

    /**
     * Calls get() on every source each time, so every call to get() on this factory yields a new
     * view model. Argument order must match the CreateNewItemViewModel constructor.
     */
    public static CreateNewItemViewModel newInstance(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<AnalyticsLogger> repositoryProvider) {
        return new CreateNewItemViewModel(
                dbProvider.get(),
                settingsProvider.get(),
                repositoryProvider.get());
    }

    @Override
    public CreateNewItemViewModel get() {
        return newInstance(dbProvider, settingsProvider, repositoryProvider);
    }
}
