package com.dalmerio.mc.client.android.ui.fragment.search;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.SearchTabsSubject;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SearchViewModel2 from the AnalyticsLogger, SearchTabsSubject and SubjectHolder
 * suppliers, which are resolved only when get() runs.
 */
public final class SearchHelperFactory implements Factory<SearchViewModel2> {
    private final Provider<AnalyticsLogger> sessionStore;

    private final Provider<SearchTabsSubject> helper;

    private final Provider<SubjectHolder> listProvider;

    public SearchHelperFactory(Provider<AnalyticsLogger> sessionStore,
    		Provider<SearchTabsSubject> helper,
    		Provider<SubjectHolder> listProvider) {
        this.sessionStore = sessionStore;
        this.helper = helper;
        this.listProvider = listProvider;
    }

    public static SearchHelperFactory create(Provider<AnalyticsLogger> sessionStore,
    		Provider<SearchTabsSubject> helper,
    		Provider<SubjectHolder> listProvider) {
        return new SearchHelperFactory(sessionStore, helper, listProvider);
    }

    /**
     * Results are passed by position in argument order, which must match the SearchViewModel2
     * constructor. A new instance is made on every call.
     */
    public static SearchViewModel2 provideInstance(Provider<AnalyticsLogger> sessionStore,
    		Provider<SearchTabsSubject> helper,
    		Provider<SubjectHolder> listProvider) {
        return new SearchViewModel2(sessionStore.get(), helper.get(), listProvider.get());
    }

    @Override
    public SearchViewModel2 get() {
        return provideInstance(sessionStore, helper, listProvider);
    }
}
