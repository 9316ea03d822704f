/*
 * Declares an injector for OrderDetailsFragment, with an abstract Builder that receives the
 * fragment instance and then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsFragment;
import dagger.android.AndroidInjector;

public interface OrderDetailsSubcomponent extends AndroidInjector<OrderDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderDetailsFragment> {

    }
}
