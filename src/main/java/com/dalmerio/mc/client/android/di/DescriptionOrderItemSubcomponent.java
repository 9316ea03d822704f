/*
 * Declares an injector for DescriptionOrderItemFragment, whose abstract AndroidInjector.Builder is
 * seeded with the fragment instance and then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.descriptions.DescriptionOrderItemFragment;
import dagger.android.AndroidInjector;

public interface DescriptionOrderItemSubcomponent extends AndroidInjector<DescriptionOrderItemFragment> {

    abstract class Builder extends AndroidInjector.Builder<DescriptionOrderItemFragment> {

    }
}
