/*
 * Declares an injector for GroupOrderDetailsFragment; its abstract Builder receives the fragment
 * instance and builds an injector for its members.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsFragment;
import dagger.android.AndroidInjector;

public interface GroupOrderDetailsSubcomponent extends AndroidInjector<GroupOrderDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<GroupOrderDetailsFragment> {

    }
}
