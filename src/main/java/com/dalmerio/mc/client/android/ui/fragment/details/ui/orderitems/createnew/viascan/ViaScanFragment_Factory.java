package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.util.SoundPlayer;

import e.b.d_2;

/**
 * Builds a ScanFieldViewModel from database, settings and SoundPlayer sources.
 */
public final class ViaScanFragment_Factory implements d_2<ScanFieldViewModel> {

    private final g.a.a<MxDb> dbProvider;

    private final g.a.a<AppSettings> settingsProvider;

    private final g.a.a<SoundPlayer> utilsProvider;

    public ViaScanFragment_Factory(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<SoundPlayer> utilsProvider) {
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
        this.utilsProvider = utilsProvider;
    }

    public static ViaScanFragment_Factory create(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<SoundPlayer> utilsProvider) {
        return new ViaScanFragment_Factory(dbProvider, settingsProvider, utilsProvider);
    }

    /**
     * Returns a fresh ScanFieldViewModel per call. It calls get() on each source every time, in
     * the order the constructor takes them.
     */
    public static ScanFieldViewModel newInstance(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider,
            g.a.a<SoundPlayer> utilsProvider) {
        return new ScanFieldViewModel(
                dbProvider.get(),
                settingsProvider.get(),
                utilsProvider.get());
    }

    @Override
    public ScanFieldViewModel get() {
        return newInstance(dbProvider, settingsProvider, utilsProvider);
    }
}
