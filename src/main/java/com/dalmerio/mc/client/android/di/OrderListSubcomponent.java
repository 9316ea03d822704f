/*
 * Declares an injector for OrderListFragment, with an abstract Builder seeded with the fragment
 * before the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.search.OrderListFragment;
import dagger.android.AndroidInjector;

public interface OrderListSubcomponent extends AndroidInjector<OrderListFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderListFragment> {

    }
}
