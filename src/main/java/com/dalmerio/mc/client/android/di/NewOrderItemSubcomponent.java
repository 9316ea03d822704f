/*
 * Declares an injector for NewOrderItemFragment; its abstract AndroidInjector.Builder takes the
 * fragment instance and builds the injector that fills its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragment;
import dagger.android.AndroidInjector;

public interface NewOrderItemSubcomponent extends AndroidInjector<NewOrderItemFragment> {

    abstract class Builder extends AndroidInjector.Builder<NewOrderItemFragment> {

    }
}
