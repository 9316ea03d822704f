/*
 * Produces SettingsViewModel instances for dependency injection. The three providers are captured
 * once when the factory is built, and get() passes them to newInstance, which resolves them and
 * constructs the view model. Settings and its editor come from separate providers, so the view
 * model receives both an AppSettings and an AppSettings.SettingsEditor.
 */
package com.dalmerio.mc.client.android.ui.fragment.settings;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;

import dagger.internal.Factory;

/**
 * Builds a fresh SettingsViewModel on each get(); nothing is cached between calls.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {

    /**
     * The three provider types differ, so the constructor and create reject arguments given out of
     * order at compile time.
     */
    private final Provider<AppSettings> firstProvider;
    private final Provider<AppSettings.SettingsEditor> secondProvider;
    private final Provider<AnalyticsLogger> thirdProvider;

    public SettingsViewModel_Factory(Provider<AppSettings> firstProvider,
                                     Provider<AppSettings.SettingsEditor> secondProvider,
                                     Provider<AnalyticsLogger> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SettingsViewModel_Factory create(Provider<AppSettings> firstProvider,
                                                   Provider<AppSettings.SettingsEditor> secondProvider,
                                                   Provider<AnalyticsLogger> thirdProvider) {
        return new SettingsViewModel_Factory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Calls get() on each argument at construction time, in constructor order: settings, editor,
     * logger.
     */
    public static SettingsViewModel newInstance(Provider<AppSettings> firstProvider,
                                                 Provider<AppSettings.SettingsEditor> secondProvider,
                                                 Provider<AnalyticsLogger> thirdProvider) {
        // If any get() throws, the providers after it are not called and no view model is built.
        return new SettingsViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

    @Override
    public SettingsViewModel get() {
        // The three fields are final and set only in the constructor, so every call uses the same
        // providers.
        return newInstance(this.firstProvider, this.secondProvider, this.thirdProvider);
    }
}
