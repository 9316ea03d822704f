/*
 * Declares an injector for ItemFailReasonFragment; its abstract Builder receives the fragment
 * instance and then builds the injector that fills its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.ItemFailReasonFragment;
import dagger.android.AndroidInjector;

public interface ItemFailReasonSubcomponent extends AndroidInjector<ItemFailReasonFragment> {

    abstract class Builder extends AndroidInjector.Builder<ItemFailReasonFragment> {

    }
}
