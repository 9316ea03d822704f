package com.dalmerio.mc.client.android.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeviceInfo around the Application its argument returns at that call.
 */
public final class ApplicationDependencyFactory implements Factory<DeviceInfo> {

    private final Provider<Application> applicationProvider;

    public ApplicationDependencyFactory(Provider<Application> applicationProvider) {

        this.applicationProvider = applicationProvider;

    }

    public static ApplicationDependencyFactory create(Provider<Application> applicationProvider) {

        return new ApplicationDependencyFactory(applicationProvider);
    }

    public static DeviceInfo newInstance(Provider<Application> applicationProvider) {

        return new DeviceInfo(applicationProvider.get());
    }

    @Override
    public DeviceInfo get() {

        return newInstance(applicationProvider);
    }
}
