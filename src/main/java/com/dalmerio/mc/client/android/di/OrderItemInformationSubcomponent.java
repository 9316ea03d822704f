/*
 * Declares an injector for OrderItemInformationFragment, whose abstract AndroidInjector.Builder
 * takes the fragment instance and then builds the injector that fills its members.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem.OrderItemInformationFragment;
import dagger.android.AndroidInjector;

public interface OrderItemInformationSubcomponent extends AndroidInjector<OrderItemInformationFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderItemInformationFragment> {

    }
}
