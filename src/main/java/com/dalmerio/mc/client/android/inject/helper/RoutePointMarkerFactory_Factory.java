/*
 * Supplies RoutePointMarkerFactory objects for Dagger from three held Provider sources: a Context,
 * a ResourceHelper and a DateFormatter. The constructor and create only store the sources. get()
 * hands them to the static newInstance, which asks each source for a value and passes the three
 * values to the RoutePointMarkerFactory constructor. The only state is the three final fields, so
 * every get() call asks the sources again and builds a new object.
 */
package com.dalmerio.mc.client.android.inject.helper;

import javax.inject.Provider;
import android.content.Context;

import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.DateFormatter;

import dagger.internal.Factory;

public final class RoutePointMarkerFactory_Factory implements Factory<RoutePointMarkerFactory> {
    /**
     * Each source is kept as a Provider, so no value is fetched when the factory is built, only
     * when get() runs.
     */
    private final Provider<Context> context;
    private final Provider<ResourceHelper> resourceProvider;
    private final Provider<DateFormatter> dateFormatUtils;

    public RoutePointMarkerFactory_Factory(Provider<Context> context,
                         Provider<ResourceHelper> resourceProvider,
                         Provider<DateFormatter> dateFormatUtils) {
        // Stored as given with no null check; a null source fails only later, with a
        // NullPointerException when newInstance calls get() on it.
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.dateFormatUtils = dateFormatUtils;
    }

    public static RoutePointMarkerFactory_Factory create(Provider<Context> context,
                                       Provider<ResourceHelper> resourceProvider,
                                       Provider<DateFormatter> dateFormatUtils) {
        return new RoutePointMarkerFactory_Factory(context, resourceProvider, dateFormatUtils);
    }

    /**
     * Static, so a caller holding its own sources can build one without a RoutePointMarkerFactory_Factory instance.
     * The sources are asked in the order context, resource helper, date formatter.
     */
    public static RoutePointMarkerFactory newInstance(Provider<Context> context,
                                                      Provider<ResourceHelper> resourceProvider,
                                                      Provider<DateFormatter> dateFormatUtils) {
        return new RoutePointMarkerFactory(context.get(), resourceProvider.get(), dateFormatUtils.get());
    }

    @Override
    public RoutePointMarkerFactory get() {
        return newInstance(context, resourceProvider, dateFormatUtils);
    }

}
