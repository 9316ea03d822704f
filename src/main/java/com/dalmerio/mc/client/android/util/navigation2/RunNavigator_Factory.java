/*
 * Supplies RunNavigator objects to Dagger. create keeps an OrderActionProcessor provider, and each
 * get call builds a navigator through newInstance.
 */
package com.dalmerio.mc.client.android.util.navigation2;

import com.dalmerio.mc.client.android.db.OrderActionProcessor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RunNavigator from the OrderActionProcessor obtained at that moment.
 */
public final class RunNavigator_Factory implements Factory<RunNavigator> {
    private final Provider<OrderActionProcessor> orderActionProcessorProvider;

    public RunNavigator_Factory(Provider<OrderActionProcessor> orderActionProcessorProvider) {
        this.orderActionProcessorProvider = orderActionProcessorProvider;
    }

    public static RunNavigator_Factory create(Provider<OrderActionProcessor> orderActionProcessorProvider) {
        return new RunNavigator_Factory(orderActionProcessorProvider);
    }

    public static RunNavigator newInstance(Provider<OrderActionProcessor> orderActionProcessorProvider) {
        // The processor is fetched per call and never stored here. Whether several navigators
        // share one processor depends only on what the provider returns.
        return new RunNavigator(orderActionProcessorProvider.get());
    }

    @Override
    public RunNavigator get() {
        return newInstance(orderActionProcessorProvider);
    }
}
