/*
 * Declares an injector for MapRunDetailsFragment; its abstract AndroidInjector.Builder receives
 * the fragment instance and then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunDetailsFragment;
import dagger.android.AndroidInjector;

public interface MapRunDetailsSubcomponent extends AndroidInjector<MapRunDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<MapRunDetailsFragment> {

    }
}
