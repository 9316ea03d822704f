package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;

/**
 * Builds a FailReasonViewModel from database and settings sources.
 */
public final class ItemFailReasonFragment_Factory implements e.b.d_2<FailReasonViewModel> {

    private final g.a.a<MxDb> dbProvider;

    private final g.a.a<AppSettings> settingsProvider;

    public ItemFailReasonFragment_Factory(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider) {
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ItemFailReasonFragment_Factory create(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider) {
        return new ItemFailReasonFragment_Factory(dbProvider, settingsProvider);
    }

    /**
     * Returns a new FailReasonViewModel per call, taking get() from each source in the order the
     * constructor expects.
     */
    public static FailReasonViewModel newInstance(
            g.a.a<MxDb> dbProvider,
            g.a.a<AppSettings> settingsProvider) {
        return new FailReasonViewModel(
                dbProvider.get(),
                settingsProvider.get());
    }

    @Override
    public FailReasonViewModel get() {
        return newInstance(dbProvider, settingsProvider);
    }
}
