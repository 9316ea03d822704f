/*
 * Supplies ScanFieldViewModel instances. The constructor or create() keeps three providers. get()
 * passes them to newInstance(), which resolves MxDb, AppSettings and SoundPlayer in that order and
 * builds the view model.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.util.SoundPlayer;

import dagger.internal.Factory;

/**
 * Builds a ScanFieldViewModel from database, settings and SoundPlayer sources.
 */
public final class ScanFieldViewModel_Factory implements Factory<ScanFieldViewModel> {

    private final Provider<MxDb> dbProvider;

    private final Provider<AppSettings> settingsProvider;

    /**
     * utilsProvider supplies the SoundPlayer, the view model's third constructor argument.
     */
    private final Provider<SoundPlayer> utilsProvider;

    public ScanFieldViewModel_Factory(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<SoundPlayer> utilsProvider) {
        // There are no null checks. A null provider fails with NullPointerException only once
        // newInstance calls get() on it.
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
        this.utilsProvider = utilsProvider;
    }

    public static ScanFieldViewModel_Factory create(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<SoundPlayer> utilsProvider) {
        return new ScanFieldViewModel_Factory(dbProvider, settingsProvider, utilsProvider);
    }

    /**
     * Returns a fresh ScanFieldViewModel per call. It calls get() on each source every time, in
     * the order the constructor takes them.
     */
    public static ScanFieldViewModel newInstance(
            Provider<MxDb> dbProvider,
            Provider<AppSettings> settingsProvider,
            Provider<SoundPlayer> utilsProvider) {
        // If one provider throws, the providers after it are not asked and no view model is
        // returned.
        return new ScanFieldViewModel(
                dbProvider.get(),
                settingsProvider.get(),
                utilsProvider.get());
    }

    @Override
    public ScanFieldViewModel get() {
        // Forwards the stored providers, so their values are looked up anew on every call.
        return newInstance(dbProvider, settingsProvider, utilsProvider);
    }
}
