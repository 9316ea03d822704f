/*
 * Supplies a ViewModelProvider.Factory to a VisibilityFragment through injectViewModelFactory,
 * which writes straight into the fragment's viewModelFactory field. That field must therefore stay
 * visible within this package.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class VisibilityFragment_MembersInjector implements MembersInjector<VisibilityFragment>
{

    public VisibilityFragment_MembersInjector()
    {
    }

    public static void injectViewModelFactory(VisibilityFragment visibilityFragment, ViewModelProvider.Factory factory)
    {
        visibilityFragment.viewModelFactory = factory;
    }

    public void injectMembers(VisibilityFragment visibilityFragment)
    {
    }
}
