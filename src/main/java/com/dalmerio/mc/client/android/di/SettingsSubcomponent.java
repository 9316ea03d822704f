/*
 * Declares an injector for SettingsFragment; its abstract Builder takes the fragment instance and
 * then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {

    }
}
