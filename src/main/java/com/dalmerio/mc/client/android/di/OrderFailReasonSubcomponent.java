/*
 * Declares an injector for OrderFailReasonFragment; its abstract AndroidInjector.Builder is seeded
 * with the fragment instance before building the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderFailReasonFragment;
import dagger.android.AndroidInjector;

public interface OrderFailReasonSubcomponent extends AndroidInjector<OrderFailReasonFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderFailReasonFragment> {

    }
}
