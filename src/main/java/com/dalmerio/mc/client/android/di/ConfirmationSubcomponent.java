/*
 * Declares an injector for ConfirmationFragment; the abstract Builder receives the fragment
 * instance and then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationFragment;
import dagger.android.AndroidInjector;

public interface ConfirmationSubcomponent extends AndroidInjector<ConfirmationFragment> {

    abstract class Builder extends AndroidInjector.Builder<ConfirmationFragment> {

    }
}
