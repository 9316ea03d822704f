/*
 * Supplies SearchViewModel instances through the Dagger Factory interface. The eight Provider
 * references are stored when the factory is built, and each get() hands them to provideInstance,
 * which resolves every one and calls the SearchViewModel constructor. Because nothing is resolved
 * until get(), a provider is only touched when a view model is actually requested. The factory's
 * only state is the eight final fields, which are never reassigned.
 */
package com.dalmerio.mc.client.android.ui.fragment.search;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;
import com.dalmerio.mc.client.android.util.SearchTabsSubject;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SearchViewModel from eight suppliers.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    /**
     * Supplies the first SearchViewModel constructor argument; get() is called on it afresh for
     * every view model built.
     */
    private final Provider<RouteRepository> repository;

    private final Provider<DateFormatter> dateFormatUtils;

    private final Provider<LocalizationUtils> localizationUtils;

    private final Provider<RunNavigator> navigationUtils;

    private final Provider<FormatUtils> formatUtils;

    private final Provider<AnalyticsLogger> firebaseAnalyticsLog;

    private final Provider<AppSettings> settings;

    /**
     * Last constructor argument; whether successive view models share one SearchTabsSubject
     * depends on the binding behind this provider, not on this factory.
     */
    private final Provider<SearchTabsSubject> tabsSubject;

    /**
     * Stores the suppliers as given. None is checked for null or resolved here.
     */
    public SearchViewModel_Factory(Provider<RouteRepository> repository,
                               Provider<DateFormatter> dateFormatUtils,
                               Provider<LocalizationUtils> localizationUtils,
                               Provider<RunNavigator> navigationUtils,
                               Provider<FormatUtils> formatUtils,
                               Provider<AnalyticsLogger> firebaseAnalyticsLog,
                               Provider<AppSettings> settings,
                               Provider<SearchTabsSubject> tabsSubject) {
        // These assignments only store references, so a null provider surfaces later as a
        // NullPointerException in provideInstance, not here.
        this.repository = repository;
        this.dateFormatUtils = dateFormatUtils;
        this.localizationUtils = localizationUtils;
        this.navigationUtils = navigationUtils;
        this.formatUtils = formatUtils;
        this.firebaseAnalyticsLog = firebaseAnalyticsLog;
        this.settings = settings;
        this.tabsSubject = tabsSubject;
    }

    /**
     * Static path equivalent to the constructor, with no checks or caching, so two create calls
     * yield two independent factories.
     */
    public static SearchViewModel_Factory create(Provider<RouteRepository> repository,
                                               Provider<DateFormatter> dateFormatUtils,
                                               Provider<LocalizationUtils> localizationUtils,
                                               Provider<RunNavigator> navigationUtils,
                                               Provider<FormatUtils> formatUtils,
                                               Provider<AnalyticsLogger> firebaseAnalyticsLog,
                                               Provider<AppSettings> settings,
                                               Provider<SearchTabsSubject> tabsSubject) {
        // All eight provider types differ, so a misordered argument here fails to compile rather
        // than miswiring.
        return new SearchViewModel_Factory(repository, dateFormatUtils, localizationUtils, navigationUtils, formatUtils, firebaseAnalyticsLog, settings, tabsSubject);
    }

    /**
     * Resolves each of the eight suppliers once per call and passes them by position. The order,
     * repository through tabsSubject, must match the SearchViewModel constructor exactly.
     */
    public static SearchViewModel provideInstance(Provider<RouteRepository> repository,
                                                  Provider<DateFormatter> dateFormatUtils,
                                                  Provider<LocalizationUtils> localizationUtils,
                                                  Provider<RunNavigator> navigationUtils,
                                                  Provider<FormatUtils> formatUtils,
                                                  Provider<AnalyticsLogger> firebaseAnalyticsLog,
                                                  Provider<AppSettings> settings,
                                                  Provider<SearchTabsSubject> tabsSubject) {
        // The get() calls run left to right as Java evaluates arguments, so if one provider
        // throws, those before it have already been resolved, those after are never called, and no
        // view model is created.
        return new SearchViewModel(
        		repository.get(),
        		dateFormatUtils.get(),
        		localizationUtils.get(),
        		navigationUtils.get(),
        		formatUtils.get(),
        		firebaseAnalyticsLog.get(),
        		settings.get(),
        		tabsSubject.get());
    }

    /**
     * Factory extends javax.inject.Provider, so this factory can itself be passed wherever a
     * Provider<SearchViewModel> is expected.
     */
    @Override
    public SearchViewModel get() {
        return provideInstance(repository, dateFormatUtils, localizationUtils, navigationUtils, formatUtils, firebaseAnalyticsLog, settings, tabsSubject);
    }
}
