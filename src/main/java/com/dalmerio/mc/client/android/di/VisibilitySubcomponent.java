/*
 * Declares an injector for VisibilityFragment; its abstract AndroidInjector.Builder takes the
 * fragment instance and then builds the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment;
import dagger.android.AndroidInjector;

public interface VisibilitySubcomponent extends AndroidInjector<VisibilityFragment> {

    abstract class Builder extends AndroidInjector.Builder<VisibilityFragment> {

    }
}
