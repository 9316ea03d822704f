/*
 * Assigns a ViewModelProvider.Factory straight to ViewModelFragment's viewModelFactory field,
 * which requires that field to be non-private.
 */
package com.dalmerio.mc.client.android.dialogs;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFragment_MembersInjector {
    public static void injectViewModelFactory(ViewModelFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
