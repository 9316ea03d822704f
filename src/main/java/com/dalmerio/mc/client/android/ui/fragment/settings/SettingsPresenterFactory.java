package com.dalmerio.mc.client.android.ui.fragment.settings;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import e.b.d_2;

/**
 * Builds a fresh SettingsViewModel on each get(); nothing is cached between calls.
 */
public final class SettingsPresenterFactory implements d_2<SettingsViewModel> {

    private final g.a.a<AppSettings> firstProvider;
    private final g.a.a<AppSettings.SettingsEditor> secondProvider;
    private final g.a.a<AnalyticsLogger> thirdProvider;

    public SettingsPresenterFactory(g.a.a<AppSettings> firstProvider,
                                     g.a.a<AppSettings.SettingsEditor> secondProvider,
                                     g.a.a<AnalyticsLogger> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SettingsPresenterFactory create(g.a.a<AppSettings> firstProvider,
                                                   g.a.a<AppSettings.SettingsEditor> secondProvider,
                                                   g.a.a<AnalyticsLogger> thirdProvider) {
        return new SettingsPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Calls get() on each argument at construction time, in constructor order: settings, editor,
     * logger.
     */
    public static SettingsViewModel newInstance(g.a.a<AppSettings> firstProvider,
                                                 g.a.a<AppSettings.SettingsEditor> secondProvider,
                                                 g.a.a<AnalyticsLogger> thirdProvider) {
        return new SettingsViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

    @Override
    public SettingsViewModel get() {
        return newInstance(this.firstProvider, this.secondProvider, this.thirdProvider);
    }
}
