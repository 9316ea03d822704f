package com.dalmerio.mc.client.android.db;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;

import e.b.d_2;

import g.a.a;

/**
 * Each get() creates a new OrderActionProcessor. There is no caching and no member injection after
 * construction.
 */
public final class OrderActionProcessor_Factory implements d_2<OrderActionProcessor> {
    private final a<LocationProvider> locationProvider;
    private final a<MxDb> mxDbProvider;
    private final a<OrderActionPolicy> orderLifecycleUtilsProvider;
    private final a<AppSettings> settingsProvider;

    /**
     * Argument order follows the OrderActionProcessor constructor, not the field declaration
     * order.
     */
    public OrderActionProcessor_Factory(a<MxDb> mxDbProvider, a<OrderActionPolicy> orderLifecycleUtilsProvider, a<AppSettings> settingsProvider, a<LocationProvider> locationProvider) {
        this.mxDbProvider = mxDbProvider;
        this.orderLifecycleUtilsProvider = orderLifecycleUtilsProvider;
        this.settingsProvider = settingsProvider;
        this.locationProvider = locationProvider;
    }

    public static OrderActionProcessor_Factory create(a<MxDb> mxDbProvider, a<OrderActionPolicy> orderLifecycleUtilsProvider, a<AppSettings> settingsProvider, a<LocationProvider> locationProvider) {
        return new OrderActionProcessor_Factory(mxDbProvider, orderLifecycleUtilsProvider, settingsProvider, locationProvider);
    }

    public static OrderActionProcessor newOrderActionProcessor(MxDb mxDb, OrderActionPolicy orderActionPolicy, AppSettings appSettings, LocationProvider locationProvider) {
        return new OrderActionProcessor(mxDb, orderActionPolicy, appSettings, locationProvider);
    }

    public static OrderActionProcessor provideInstance(a<MxDb> mxDbProvider, a<OrderActionPolicy> orderLifecycleUtilsProvider, a<AppSettings> settingsProvider, a<LocationProvider> locationProvider) {
        // Providers are read once per call, in constructor-argument order. If any provider throws,
        // no instance is created.
        return new OrderActionProcessor(mxDbProvider.get(), orderLifecycleUtilsProvider.get(), settingsProvider.get(), locationProvider.get());
    }

    @Override
    public OrderActionProcessor get() {
        return provideInstance(this.mxDbProvider, this.orderLifecycleUtilsProvider, this.settingsProvider, this.locationProvider);
    }
}
