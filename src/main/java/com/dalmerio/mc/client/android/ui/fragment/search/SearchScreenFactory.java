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
 * Builds a SearchViewModel from eight suppliers. When adding or reordering arguments, go by the
 * declared types, since several field names do not describe what they hold.
 */
public final class SearchScreenFactory implements Factory<SearchViewModel> {
    private final Provider<RouteRepository> repository;

    private final Provider<DateFormatter> contactStore;

    private final Provider<LocalizationUtils> helper;

    private final Provider<RunNavigator> listProvider;

    private final Provider<FormatUtils> navigator;

    private final Provider<AnalyticsLogger> sessionStore;

    private final Provider<AppSettings> settings;

    private final Provider<SearchTabsSubject> resourceProvider;

    /**
     * Stores the suppliers as given. None is checked for null or resolved here.
     */
    public SearchScreenFactory(Provider<RouteRepository> repository,
                               Provider<DateFormatter> contactStore,
                               Provider<LocalizationUtils> helper,
                               Provider<RunNavigator> listProvider,
                               Provider<FormatUtils> navigator,
                               Provider<AnalyticsLogger> sessionStore,
                               Provider<AppSettings> settings,
                               Provider<SearchTabsSubject> resourceProvider) {
        this.repository = repository;
        this.contactStore = contactStore;
        this.helper = helper;
        this.listProvider = listProvider;
        this.navigator = navigator;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.resourceProvider = resourceProvider;
    }

    public static SearchScreenFactory create(Provider<RouteRepository> repository,
                                               Provider<DateFormatter> contactStore,
                                               Provider<LocalizationUtils> helper,
                                               Provider<RunNavigator> listProvider,
                                               Provider<FormatUtils> navigator,
                                               Provider<AnalyticsLogger> sessionStore,
                                               Provider<AppSettings> settings,
                                               Provider<SearchTabsSubject> resourceProvider) {
        return new SearchScreenFactory(repository, contactStore, helper, listProvider, navigator, sessionStore, settings, resourceProvider);
    }

    /**
     * Resolves each of the eight suppliers once per call and passes them by position. The order,
     * repository through resourceProvider, must match the SearchViewModel constructor exactly.
     */
    public static SearchViewModel provideInstance(Provider<RouteRepository> repository,
                                                  Provider<DateFormatter> contactStore,
                                                  Provider<LocalizationUtils> helper,
                                                  Provider<RunNavigator> listProvider,
                                                  Provider<FormatUtils> navigator,
                                                  Provider<AnalyticsLogger> sessionStore,
                                                  Provider<AppSettings> settings,
                                                  Provider<SearchTabsSubject> resourceProvider) {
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
