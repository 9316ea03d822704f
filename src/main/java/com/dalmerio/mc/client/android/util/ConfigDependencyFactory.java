package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.config.AppSettings;

import e.b.d_2;
import g.a.a;

/**
 * Each get() builds a new OrderActionPolicy from the AppSettings obtained at that moment.
 */
public final class ConfigDependencyFactory implements d_2<OrderActionPolicy> {

    private final a<AppSettings> configProvider;

    public ConfigDependencyFactory(a<AppSettings> configProvider) {

        this.configProvider = configProvider;

    }

    public static ConfigDependencyFactory create(a<AppSettings> configProvider) {

        return new ConfigDependencyFactory(configProvider);
    }

    public static OrderActionPolicy newInstance(a<AppSettings> configProvider) {

        return new OrderActionPolicy(configProvider.get());
    }

    @Override
    public OrderActionPolicy get() {

        return newInstance(configProvider);
    }
}
