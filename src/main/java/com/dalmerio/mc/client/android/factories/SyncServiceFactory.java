package com.dalmerio.mc.client.android.factories;

import com.dalmerio.mc.client.android.config.AppSettings.SettingsEditor;
import com.dalmerio.mc.client.android.http.HttpClient;

/**
 * Builds a new YandexCredentials on every get(); nothing is cached, so each call yields a distinct
 * instance.
 */
public final class SyncServiceFactory implements e.b.d_2<YandexCredentials> {
    private final g.a.a<HttpClient> httpClientProvider;

    private final g.a.a<SettingsEditor> dependencyProvider;

    public SyncServiceFactory(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<SettingsEditor> dependencyProvider) {
        this.httpClientProvider = httpClientProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static SyncServiceFactory create(
            g.a.a<HttpClient> httpClientProvider,
            g.a.a<SettingsEditor> dependencyProvider) {
        return new SyncServiceFactory(httpClientProvider, dependencyProvider);
    }

    /**
     * get() is called on both arguments only here: the HTTP client first, then the settings
     * editor, in the order YandexCredentials' constructor takes them.
     */
    public static YandexCredentials newInstance(
            g.a.a<HttpClient> httpClientProvider, g.a.a<SettingsEditor> dependencyProvider) {
        return new YandexCredentials(httpClientProvider.get(), dependencyProvider.get());
    }

    @Override
    public YandexCredentials get() {
        return newInstance(httpClientProvider, dependencyProvider);
    }
}
