package com.dalmerio.mc.client.android.ui.fragment.search;

import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.SearchTabsSubject;
import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SharedSearchViewModel from the AnalyticsLogger, SearchTabsSubject and SubjectHolder
 * suppliers, which are resolved only when get() runs.
 */
public final class SharedSearchViewModel_Factory implements Factory<SharedSearchViewModel> {
    private final Provider<AnalyticsLogger> firebaseAnalyticsLog;

    private final Provider<SearchTabsSubject> searchTabsSubject;

    private final Provider<SubjectHolder> backPressSubject;

    public SharedSearchViewModel_Factory(Provider<AnalyticsLogger> firebaseAnalyticsLog,
    		Provider<SearchTabsSubject> searchTabsSubject,
    		Provider<SubjectHolder> backPressSubject) {
        this.firebaseAnalyticsLog = firebaseAnalyticsLog;
        this.searchTabsSubject = searchTabsSubject;
        this.backPressSubject = backPressSubject;
    }

    public static SharedSearchViewModel_Factory create(Provider<AnalyticsLogger> firebaseAnalyticsLog,
    		Provider<SearchTabsSubject> searchTabsSubject,
    		Provider<SubjectHolder> backPressSubject) {
        return new SharedSearchViewModel_Factory(firebaseAnalyticsLog, searchTabsSubject, backPressSubject);
    }

    /**
     * Results are passed by position in argument order, which must match the SharedSearchViewModel
     * constructor. A new instance is made on every call.
     */
    public static SharedSearchViewModel provideInstance(Provider<AnalyticsLogger> firebaseAnalyticsLog,
    		Provider<SearchTabsSubject> searchTabsSubject,
    		Provider<SubjectHolder> backPressSubject) {
        return new SharedSearchViewModel(firebaseAnalyticsLog.get(), searchTabsSubject.get(), backPressSubject.get());
    }

    @Override
    public SharedSearchViewModel get() {
        return provideInstance(firebaseAnalyticsLog, searchTabsSubject, backPressSubject);
    }
}
