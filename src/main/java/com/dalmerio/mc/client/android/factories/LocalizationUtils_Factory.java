/*
 * Produces LocalizationUtils objects for Dagger from an Application provider. The constructor or
 * create() keeps the provider, and get() delegates to newInstance, which reads the Application and
 * builds a fresh LocalizationUtils on every call.
 */
package com.dalmerio.mc.client.android.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

public final class LocalizationUtils_Factory implements Factory<LocalizationUtils> {
    private final Provider<Application> applicationProvider;

    public LocalizationUtils_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static LocalizationUtils_Factory create(Provider<Application> applicationProvider) {
        return new LocalizationUtils_Factory(applicationProvider);
    }

    public static LocalizationUtils newInstance(Provider<Application> application) {
        return new LocalizationUtils(application.get());
    }

    @Override
    public LocalizationUtils get() {
        return newInstance(applicationProvider);
    }
}
