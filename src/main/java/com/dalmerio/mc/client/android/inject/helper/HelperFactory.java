package com.dalmerio.mc.client.android.inject.helper;

import android.content.Context;

import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.DateFormatter;

import e.b.d_2;

/**
 * Supplies a new RoutePointMarkerFactory on each get(). Context, resource helper and date
 * formatter are fetched at that moment, not when this object is constructed.
 */
public final class HelperFactory implements d_2<RoutePointMarkerFactory> {
    private final g.a.a<Context> context;
    private final g.a.a<ResourceHelper> resourceProvider;
    private final g.a.a<DateFormatter> dateFormatUtils;

    public HelperFactory(g.a.a<Context> context,
                         g.a.a<ResourceHelper> resourceProvider,
                         g.a.a<DateFormatter> dateFormatUtils) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.dateFormatUtils = dateFormatUtils;
    }

    public static HelperFactory create(g.a.a<Context> context,
                                       g.a.a<ResourceHelper> resourceProvider,
                                       g.a.a<DateFormatter> dateFormatUtils) {
        return new HelperFactory(context, resourceProvider, dateFormatUtils);
    }

    /**
     * Static, so a caller holding its own sources can build one without a HelperFactory instance.
     * The sources are asked in the order context, resource helper, date formatter.
     */
    public static RoutePointMarkerFactory newInstance(g.a.a<Context> context,
                                                      g.a.a<ResourceHelper> resourceProvider,
                                                      g.a.a<DateFormatter> dateFormatUtils) {
        return new RoutePointMarkerFactory(context.get(), resourceProvider.get(), dateFormatUtils.get());
    }

    @Override
    public RoutePointMarkerFactory get() {
        return newInstance(context, resourceProvider, dateFormatUtils);
    }

}
