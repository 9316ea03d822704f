/*
 * Declares an injector for OrderItemsFragment; its abstract Builder receives the fragment instance
 * and builds the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsFragment;
import dagger.android.AndroidInjector;

public interface OrderItemsSubcomponent extends AndroidInjector<OrderItemsFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderItemsFragment> {

    }
}
