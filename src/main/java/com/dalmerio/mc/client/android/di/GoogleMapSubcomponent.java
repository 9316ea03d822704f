/*
 * Dagger injector for GoogleMapFragment; its abstract Builder, an AndroidInjector.Builder, creates
 * the injector for a given fragment.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment;
import dagger.android.AndroidInjector;

public interface GoogleMapSubcomponent extends AndroidInjector<GoogleMapFragment> {

    abstract class Builder extends AndroidInjector.Builder<GoogleMapFragment> {

    }
}
