package com.dalmerio.mc.client.android.ui.fragment.search;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.LogTagSource.RunNavigator;
import com.dalmerio.mc.client.android.util.SearchTabsSubject;

import e.b.d_2;
import g.a.a;

/**
 * Builds a SearchViewModel from eight suppliers. When adding or reordering arguments, go by the
 * declared types, since several field names do not describe what they hold.
 */
public final class SearchScreenFactory implements d_2<SearchViewModel> {
    private final a<RouteRepository> repository;

    private final a<DateFormatter> contactStore;

    private final a<LocalizationUtils> helper;

    private final a<RunNavigator> listProvider;

    private final a<FormatUtils> navigator;

    private final a<AnalyticsLogger> sessionStore;

    private final a<AppSettings> settings;

    private final a<SearchTabsSubject> resourceProvider;

    /**
     * Stores the suppliers as given. None is checked for null or resolved here.
     */
    public SearchScreenFactory(a<RouteRepository> repository,
                               a<DateFormatter> contactStore,
                               a<LocalizationUtils> helper,
                               a<RunNavigator> listProvider,
                               a<FormatUtils> navigator,
                               a<AnalyticsLogger> sessionStore,
                               a<AppSettings> settings,
                               a<SearchTabsSubject> resourceProvider) {
        this.repository = repository;
        this.contactStore = contactStore;
        this.helper = helper;
        this.listProvider = listProvider;
        this.navigator = navigator;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.resourceProvider = resourceProvider;
    }

    public static SearchScreenFactory create(a<RouteRepository> repository,
                                               a<DateFormatter> contactStore,
                                               a<LocalizationUtils> helper,
                                               a<RunNavigator> listProvider,
                                               a<FormatUtils> navigator,
                                               a<AnalyticsLogger> sessionStore,
                                               a<AppSettings> settings,
                                               a<SearchTabsSubject> resourceProvider) {
        return new SearchScreenFactory(repository, contactStore, helper, listProvider, navigator, sessionStore, settings, resourceProvider);
    }

    /**
     * Resolves each of the eight suppliers once per call and passes them by position. The order,
     * repository through resourceProvider, must match the SearchViewModel constructor exactly.
     */
    public static SearchViewModel provideInstance(a<RouteRepository> repository,
                                                  a<DateFormatter> contactStore,
                                                  a<LocalizationUtils> helper,
                                                  a<RunNavigator> listProvider,
                                                  a<FormatUtils> navigator,
                                                  a<AnalyticsLogger> sessionStore,
                                                  a<AppSettings> settings,
                                                  a<SearchTabsSubject> resourceProvider) {
        return new SearchViewModel(
        		repository.get(),
        		contactStore.get(),
        		helper.get(),
        		listProvider.get(),
        		navigator.get(),
        		sessionStore.get(),
        		settings.get(),
        		resourceProvider.get());
    }

    @Override
    public SearchViewModel get() {
        return provideInstance(repository, contactStore, helper, listProvider, navigator, sessionStore, settings, resourceProvider);
    }
}
