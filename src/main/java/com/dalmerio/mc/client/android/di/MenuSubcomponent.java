/*
 * Declares an injector for MenuFragment, whose abstract Builder is seeded with the fragment before
 * the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.menu.MenuFragment;
import dagger.android.AndroidInjector;

public interface MenuSubcomponent extends AndroidInjector<MenuFragment> {

    abstract class Builder extends AndroidInjector.Builder<MenuFragment> {

    }
}
