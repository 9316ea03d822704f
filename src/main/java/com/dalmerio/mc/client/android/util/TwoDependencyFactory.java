package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.config.AppSettings;

import e.b.d_2;
import g.a.a;

/**
 * Builds a new ServerUrlBuilder on each get(); nothing is kept between calls.
 */
public final class TwoDependencyFactory implements d_2<ServerUrlBuilder> {

    private final a<AppSettings> firstProvider;

    private final a<AppSettings.SettingsEditor> secondProvider;

    public TwoDependencyFactory(a<AppSettings> firstProvider, a<AppSettings.SettingsEditor> secondProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;

    }

    public static TwoDependencyFactory create(a<AppSettings> firstProvider, a<AppSettings.SettingsEditor> secondProvider) {

        return new TwoDependencyFactory(firstProvider, secondProvider);
    }

    /**
     * Calls get() on both arguments now, settings first, then the editor.
     */
    public static ServerUrlBuilder newInstance(a<AppSettings> firstProvider, a<AppSettings.SettingsEditor> secondProvider) {

        return new ServerUrlBuilder(firstProvider.get(), secondProvider.get());
    }

    @Override
    public ServerUrlBuilder get() {

        return newInstance(firstProvider, secondProvider);
    }
}
