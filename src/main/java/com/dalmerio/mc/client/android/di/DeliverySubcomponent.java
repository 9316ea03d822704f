/*
 * Declares an injector for DeliveryFragment; its abstract Builder takes that fragment and builds
 * the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragment;
import dagger.android.AndroidInjector;

public interface DeliverySubcomponent extends AndroidInjector<DeliveryFragment> {

    abstract class Builder extends AndroidInjector.Builder<DeliveryFragment> {

    }
}
