/*
 * Declares an injector for RunDetailsFragment, whose abstract Builder receives the fragment
 * instance and then builds the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RunDetailsFragment;
import dagger.android.AndroidInjector;

public interface RunDetailsSubcomponent extends AndroidInjector<RunDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<RunDetailsFragment> {

    }
}
