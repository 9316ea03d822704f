/*
 * Supplies FailReasonViewModel instances from two stored providers, MxDb and then AppSettings.
 * get() forwards both to newInstance(), which resolves them and calls the constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;

/**
 * Builds a FailReasonViewModel from database and settings sources.
 */
public final class FailReasonViewModel_Factory implements Factory<FailReasonViewModel> {

    private final Provider<MxDb> dbProvider;

    private final Provider<AppSettings> settingsProvider;

    public FailReasonViewModel_Factory(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider) {
        // The providers are stored as given, with no null checks. A null one fails only when
        // newInstance calls get() on it.
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FailReasonViewModel_Factory create(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider) {
        return new FailReasonViewModel_Factory(dbProvider, settingsProvider);
    }

    /**
     * Returns a new FailReasonViewModel per call, taking get() from each source in the order the
     * constructor expects.
     */
    public static FailReasonViewModel newInstance(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider) {
        // If dbProvider.get() throws, settingsProvider is never asked and no view model is
        // created.
        return new FailReasonViewModel(
                dbProvider.get(),
                settingsProvider.get());
    }

    @Override
    public FailReasonViewModel get() {
        // Each call returns a distinct view model, since newInstance builds one with new every
        // time.
        return newInstance(dbProvider, settingsProvider);
    }
}
