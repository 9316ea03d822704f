/*
 * Declares an injector for CurrentRunListFragment, with an abstract AndroidInjector.Builder seeded
 * with the fragment instance before building.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListFragment;
import dagger.android.AndroidInjector;

public interface CurrentRunListSubcomponent extends AndroidInjector<CurrentRunListFragment> {

    abstract class Builder extends AndroidInjector.Builder<CurrentRunListFragment> {

    }
}
