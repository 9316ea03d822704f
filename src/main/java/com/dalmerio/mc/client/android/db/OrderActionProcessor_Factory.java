/*
 * Dagger factory for OrderActionProcessor holding four providers; get() delegates to
 * provideInstance, which pulls one value from each and passes them straight to the constructor, so
 * each call yields a new object. Unlike JobSaver_Factory there is no member injection step.
 * newOrderActionProcessor builds from values the caller has already resolved.
 */
package com.dalmerio.mc.client.android.db;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderActionProcessor_Factory implements Factory<OrderActionProcessor> {
    private final Provider<LocationProvider> locationProvider;
    private final Provider<MxDb> mxDbProvider;
    private final Provider<OrderActionPolicy> orderLifecycleUtilsProvider;
    private final Provider<AppSettings> settingsProvider;

    /**
     * Arguments come in the order db, policy, settings, location, which is also the constructor's
     * order; the fields are declared in a different order.
     */
    public OrderActionProcessor_Factory(Provider<MxDb> mxDbProvider, Provider<OrderActionPolicy> orderLifecycleUtilsProvider, Provider<AppSettings> settingsProvider, Provider<LocationProvider> locationProvider) {
        this.mxDbProvider = mxDbProvider;
        this.orderLifecycleUtilsProvider = orderLifecycleUtilsProvider;
        this.settingsProvider = settingsProvider;
        this.locationProvider = locationProvider;
    }

    public static OrderActionProcessor_Factory create(Provider<MxDb> mxDbProvider, Provider<OrderActionPolicy> orderLifecycleUtilsProvider, Provider<AppSettings> settingsProvider, Provider<LocationProvider> locationProvider) {
        return new OrderActionProcessor_Factory(mxDbProvider, orderLifecycleUtilsProvider, settingsProvider, locationProvider);
    }

    public static OrderActionProcessor newOrderActionProcessor(MxDb mxDb, OrderActionPolicy orderActionPolicy, AppSettings appSettings, LocationProvider locationProvider) {
        return new OrderActionProcessor(mxDb, orderActionPolicy, appSettings, locationProvider);
    }

    public static OrderActionProcessor provideInstance(Provider<MxDb> mxDbProvider, Provider<OrderActionPolicy> orderLifecycleUtilsProvider, Provider<AppSettings> settingsProvider, Provider<LocationProvider> locationProvider) {
        // Each provider's get() runs once per call, in argument order; whether those calls return
        // shared instances depends on the providers.
        return new OrderActionProcessor(mxDbProvider.get(), orderLifecycleUtilsProvider.get(), settingsProvider.get(), locationProvider.get());
    }

    @Override
    public OrderActionProcessor get() {
        return provideInstance(this.mxDbProvider, this.orderLifecycleUtilsProvider, this.settingsProvider, this.locationProvider);
    }
}
