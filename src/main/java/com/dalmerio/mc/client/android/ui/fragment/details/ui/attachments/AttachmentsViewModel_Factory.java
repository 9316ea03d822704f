/*
 * Builds an AttachmentsViewModel from three providers: get reads each provider once per call and
 * passes the results to the view model constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments;

import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link AttachmentsViewModel} from its providers.
 */
@SuppressWarnings("unchecked")
public final class AttachmentsViewModel_Factory implements Factory<AttachmentsViewModel> {

    /**
     * Providers are stored, not resolved, so nothing is fetched until get runs.
     */
    private final Provider<MxDb> mxDbProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    public AttachmentsViewModel_Factory(Provider<MxDb> mxDb,
                                        Provider<HttpClient> httpClient,
                                        Provider<AnalyticsLogger> analyticsProvider) {
        this.mxDbProvider = mxDb;
        this.httpClientProvider = httpClient;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a new factory wrapping the providers, not a view model.
     */
    public static AttachmentsViewModel_Factory newInstance(
            Provider<MxDb> mxDb,
            Provider<HttpClient> httpClient,
            Provider<AnalyticsLogger> analyticsProvider) {
        return new AttachmentsViewModel_Factory(mxDb, httpClient, analyticsProvider);
    }

    /**
     * Calls get on every provider each time, so whether the database, HTTP client and logger are
     * shared between view models depends on those providers.
     */
    public static AttachmentsViewModel provide(Provider<MxDb> mxDb,
                                               Provider<HttpClient> httpClient,
                                               Provider<AnalyticsLogger> analyticsProvider) {
        return new AttachmentsViewModel(mxDb.get(), httpClient.get(), analyticsProvider.get());
    }

    /**
     * Creates a new AttachmentsViewModel on every call.
     */
    @Override
    public AttachmentsViewModel get() {
        return provide(mxDbProvider, httpClientProvider, analyticsProvider);
    }
}
