/*
 * Lets the dependency graph build a DialogFactory on demand. The constructor or create stores the
 * two sources, get passes them to the static newInstance, and newInstance asks each source for its
 * value and hands both to DialogFactory's constructor. Nothing resolved is cached here, so whether
 * instances are shared depends on what the sources return.
 */
package com.dalmerio.mc.client.android.dialogs;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.factories.ResourceHelper;

import dagger.internal.Factory;

/**
 * Produces DialogFactory instances; each get() builds a new one from the LocalizationUtils and
 * ResourceHelper obtained at that call, in that order.
 */
public final class DialogFactory_Factory implements Factory<DialogFactory> {

    private final Provider<LocalizationUtils> appStoreProvider;

    private final Provider<ResourceHelper> helperProvider;

    public DialogFactory_Factory(
            Provider<LocalizationUtils> appStoreProvider,
            Provider<ResourceHelper> helperProvider) {
        this.appStoreProvider = appStoreProvider;
        this.helperProvider = helperProvider;
    }

    public static DialogFactory_Factory create(
            Provider<LocalizationUtils> appStoreProvider,
            Provider<ResourceHelper> helperProvider) {
        return new DialogFactory_Factory(appStoreProvider, helperProvider);
    }

    public static DialogFactory newInstance(
            Provider<LocalizationUtils> appStoreProvider,
            Provider<ResourceHelper> helperProvider) {
        // Java evaluates the arguments left to right, so if the first source throws, the second is
        // never asked and no DialogFactory is built.
        return new DialogFactory(appStoreProvider.get(), helperProvider.get());
    }

    @Override public DialogFactory get() {
        return newInstance(appStoreProvider, helperProvider);
    }
}
