/*
 * Declares an injector for LoginScreenFragment; its abstract Builder takes the fragment instance
 * and builds the injector for its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.login.LoginScreenFragment;
import dagger.android.AndroidInjector;

public interface LoginScreenSubcomponent extends AndroidInjector<LoginScreenFragment> {

    abstract class Builder extends AndroidInjector.Builder<LoginScreenFragment> {

    }
}
