/*
 * Declares an injector for InstructionsFragment, whose abstract AndroidInjector.Builder is seeded
 * with the fragment before the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.instructions.InstructionsFragment;
import dagger.android.AndroidInjector;

public interface InstructionsSubcomponent extends AndroidInjector<InstructionsFragment> {

    abstract class Builder extends AndroidInjector.Builder<InstructionsFragment> {

    }
}
