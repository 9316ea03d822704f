/*
 * Supplies OrderActionPolicy objects for dependency injection. The single AppSettings provider is
 * stored at construction and resolved in newInstance on each get(), so each policy is built from
 * the settings object supplied at that time.
 */
package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.config.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new OrderActionPolicy from the AppSettings obtained at that moment.
 */
public final class OrderActionPolicy_Factory implements Factory<OrderActionPolicy> {

    private final Provider<AppSettings> configProvider;

    public OrderActionPolicy_Factory(Provider<AppSettings> configProvider) {

        this.configProvider = configProvider;

    }

    public static OrderActionPolicy_Factory create(Provider<AppSettings> configProvider) {

        return new OrderActionPolicy_Factory(configProvider);
    }

    public static OrderActionPolicy newInstance(Provider<AppSettings> configProvider) {

        // There is no null check, so a null provider throws a NullPointerException here.
        return new OrderActionPolicy(configProvider.get());
    }

    @Override
    public OrderActionPolicy get() {

        return newInstance(configProvider);
    }
}
