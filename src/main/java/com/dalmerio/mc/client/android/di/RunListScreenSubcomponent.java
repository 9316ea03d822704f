/*
 * Declares an injector for RunListScreenFragment; its abstract AndroidInjector.Builder is seeded
 * with the fragment instance before the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment;
import dagger.android.AndroidInjector;

public interface RunListScreenSubcomponent extends AndroidInjector<RunListScreenFragment> {

    abstract class Builder extends AndroidInjector.Builder<RunListScreenFragment> {

    }
}
