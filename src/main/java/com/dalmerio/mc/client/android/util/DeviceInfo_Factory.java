/*
 * Supplies DeviceInfo objects for dependency injection. The factory keeps only the Application
 * provider, and get() routes through newInstance, the static path that resolves it and constructs
 * the object.
 */
package com.dalmerio.mc.client.android.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeviceInfo around the Application its argument returns at that call.
 */
public final class DeviceInfo_Factory implements Factory<DeviceInfo> {

    private final Provider<Application> applicationProvider;

    public DeviceInfo_Factory(Provider<Application> applicationProvider) {

        this.applicationProvider = applicationProvider;

    }

    public static DeviceInfo_Factory create(Provider<Application> applicationProvider) {

        return new DeviceInfo_Factory(applicationProvider);
    }

    public static DeviceInfo newInstance(Provider<Application> applicationProvider) {

        // The Application is fetched per call; the factory itself keeps no reference to it.
        return new DeviceInfo(applicationProvider.get());
    }

    @Override
    public DeviceInfo get() {

        return newInstance(applicationProvider);
    }
}
