/*
 * Declares an injector for SuccessfulCancellationFragment; its abstract AndroidInjector.Builder is
 * seeded with the fragment instance and then builds the injector that fills its members.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationFragment;
import dagger.android.AndroidInjector;

public interface SuccessfulCancellationSubcomponent extends AndroidInjector<SuccessfulCancellationFragment> {

    abstract class Builder extends AndroidInjector.Builder<SuccessfulCancellationFragment> {

    }
}
