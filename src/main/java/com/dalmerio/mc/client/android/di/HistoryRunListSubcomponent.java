/*
 * Declares an injector for HistoryRunListFragment, with an abstract Builder seeded with the
 * fragment instance before building.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListFragment;
import dagger.android.AndroidInjector;

public interface HistoryRunListSubcomponent extends AndroidInjector<HistoryRunListFragment> {

    abstract class Builder extends AndroidInjector.Builder<HistoryRunListFragment> {

    }
}
