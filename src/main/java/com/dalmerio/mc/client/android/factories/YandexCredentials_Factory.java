/*
 * Produces YandexCredentials instances for Dagger from an HttpClient provider and a SettingsEditor
 * provider. Each get() calls newInstance, which resolves the client, then the editor, and passes
 * them in that order to a new YandexCredentials.
 */
package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings.SettingsEditor;
import com.dalmerio.mc.client.android.http.HttpClient;

public final class YandexCredentials_Factory implements Factory<YandexCredentials> {
    private final Provider<HttpClient> httpClientProvider;

    /**
     * Supplies the nested AppSettings.SettingsEditor type, the second YandexCredentials argument.
     */
    private final Provider<SettingsEditor> dependencyProvider;

    public YandexCredentials_Factory(
            Provider<HttpClient> httpClientProvider,
            Provider<SettingsEditor> dependencyProvider) {
        this.httpClientProvider = httpClientProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static YandexCredentials_Factory create(
            Provider<HttpClient> httpClientProvider,
            Provider<SettingsEditor> dependencyProvider) {
        return new YandexCredentials_Factory(httpClientProvider, dependencyProvider);
    }

    public static YandexCredentials newInstance(
            Provider<HttpClient> httpClientProvider, Provider<SettingsEditor> dependencyProvider) {
        // Each call creates a new YandexCredentials; whether the client or editor is shared
        // depends on how their providers are bound.
        return new YandexCredentials(httpClientProvider.get(), dependencyProvider.get());
    }

    @Override
    public YandexCredentials get() {
        return newInstance(httpClientProvider, dependencyProvider);
    }
}
