package com.dalmerio.mc.client.android.factories;

import android.app.Application;

/**
 * Creates a new LocalizationUtils from the Application each time get() is called; no instance is
 * shared across calls.
 */
public final class AppStoreFactory implements e.b.d_2<LocalizationUtils> {
    private final g.a.a<Application> applicationProvider;

    public AppStoreFactory(g.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AppStoreFactory create(g.a.a<Application> applicationProvider) {
        return new AppStoreFactory(applicationProvider);
    }

    public static LocalizationUtils newInstance(g.a.a<Application> application) {
        return new LocalizationUtils(application.get());
    }

    @Override
    public LocalizationUtils get() {
        return newInstance(applicationProvider);
    }
}
