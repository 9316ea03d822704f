/*
 * Creates a VisibilityViewModel from an AppSettings provider and an AnalyticsLogger provider. The
 * constructor or create stores the providers, and each get() passes them to newInstance.
 * newInstance resolves both and constructs a new view model, with no caching.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisibilityViewModel_Factory implements Factory<VisibilityViewModel>
{

    private final Provider<AppSettings> settingsProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    public VisibilityViewModel_Factory(Provider<AppSettings> settingsProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static VisibilityViewModel_Factory create(Provider<AppSettings> settingsProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        return new VisibilityViewModel_Factory(settingsProvider, analyticsProvider);
    }

    public static VisibilityViewModel newInstance(Provider<AppSettings> settingsProvider, Provider<AnalyticsLogger> analyticsProvider)
   {
        // Settings are resolved before analytics, matching the parameter order of the
        // VisibilityViewModel constructor.
        return new VisibilityViewModel(settingsProvider.get(), analyticsProvider.get());
    }

    public VisibilityViewModel get()
   {
        return newInstance(settingsProvider, analyticsProvider);
    }
}
