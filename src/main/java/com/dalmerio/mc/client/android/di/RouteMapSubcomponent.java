/*
 * Declares an injector for RouteMapFragment; its abstract AndroidInjector.Builder takes the
 * fragment instance and builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.inject.service.RouteMapFragment;
import dagger.android.AndroidInjector;

public interface RouteMapSubcomponent extends AndroidInjector<RouteMapFragment> {

    abstract class Builder extends AndroidInjector.Builder<RouteMapFragment> {

    }
}
