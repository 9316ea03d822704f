/*
 * Declares an injector for MainActivity, with an abstract Builder seeded with the activity before
 * the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.activity.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
