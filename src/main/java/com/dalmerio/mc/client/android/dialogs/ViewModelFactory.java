package com.dalmerio.mc.client.android.dialogs;

import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.factories.ResourceHelper;

import e.b.d_2;

/**
 * Produces DialogFactory instances; each get() builds a new one from the LocalizationUtils and
 * ResourceHelper obtained at that call, in that order.
 */
public final class ViewModelFactory implements d_2<DialogFactory> {

    private final g.a.a<LocalizationUtils> appStoreProvider;

    private final g.a.a<ResourceHelper> helperProvider;

    public ViewModelFactory(
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<ResourceHelper> helperProvider) {
        this.appStoreProvider = appStoreProvider;
        this.helperProvider = helperProvider;
    }

    public static ViewModelFactory create(
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<ResourceHelper> helperProvider) {
        return new ViewModelFactory(appStoreProvider, helperProvider);
    }

    public static DialogFactory newInstance(
            g.a.a<LocalizationUtils> appStoreProvider,
            g.a.a<ResourceHelper> helperProvider) {
        return new DialogFactory(appStoreProvider.get(), helperProvider.get());
    }

    @Override public DialogFactory get() {
        return newInstance(appStoreProvider, helperProvider);
    }
}
