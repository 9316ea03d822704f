/*
 * Supplies ServerUrlBuilder objects for dependency injection from two providers, one for
 * AppSettings and one for its SettingsEditor. Both are stored at construction, and get() hands
 * them to newInstance, which resolves them and calls the ServerUrlBuilder constructor in that
 * order.
 */
package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ServerUrlBuilder on each get(); nothing is kept between calls.
 */
public final class ServerUrlBuilder_Factory implements Factory<ServerUrlBuilder> {

    /**
     * The two provider types differ, so passing them to the constructor or create in swapped order
     * fails to compile.
     */
    private final Provider<AppSettings> firstProvider;

    private final Provider<AppSettings.SettingsEditor> secondProvider;

    public ServerUrlBuilder_Factory(Provider<AppSettings> firstProvider, Provider<AppSettings.SettingsEditor> secondProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;

    }

    public static ServerUrlBuilder_Factory create(Provider<AppSettings> firstProvider, Provider<AppSettings.SettingsEditor> secondProvider) {

        return new ServerUrlBuilder_Factory(firstProvider, secondProvider);
    }

    /**
     * Calls get() on both arguments now, settings first, then the editor.
     */
    public static ServerUrlBuilder newInstance(Provider<AppSettings> firstProvider, Provider<AppSettings.SettingsEditor> secondProvider) {

        // If the settings provider throws, the editor provider is never called.
        return new ServerUrlBuilder(firstProvider.get(), secondProvider.get());
    }

    @Override
    public ServerUrlBuilder get() {

        return newInstance(firstProvider, secondProvider);
    }
}
