/*
 * Declares an injector for SignatureFragment, with an abstract AndroidInjector.Builder that
 * receives the fragment instance and builds the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.signature.SignatureFragment;
import dagger.android.AndroidInjector;

public interface SignatureSubcomponent extends AndroidInjector<SignatureFragment> {

    abstract class Builder extends AndroidInjector.Builder<SignatureFragment> {

    }
}
