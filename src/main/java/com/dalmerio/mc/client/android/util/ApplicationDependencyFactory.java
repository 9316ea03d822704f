package com.dalmerio.mc.client.android.util;

import android.app.Application;

import e.b.d_2;
import g.a.a;

/**
 * Each get() builds a new DeviceInfo around the Application its argument returns at that call.
 */
public final class ApplicationDependencyFactory implements d_2<DeviceInfo> {

    private final a<Application> applicationProvider;

    public ApplicationDependencyFactory(a<Application> applicationProvider) {

        this.applicationProvider = applicationProvider;

    }

    public static ApplicationDependencyFactory create(a<Application> applicationProvider) {

        return new ApplicationDependencyFactory(applicationProvider);
    }

    public static DeviceInfo newInstance(a<Application> applicationProvider) {

        return new DeviceInfo(applicationProvider.get());
    }

    @Override
    public DeviceInfo get() {

        return newInstance(applicationProvider);
    }
}
