package com.dalmerio.mc.client.android.dialogs;

import androidx.lifecycle.j0;

public final class LifecycleMembersInjector implements e.a<ViewModelFragment> {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ViewModelFragment fragment, j0.b_2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
