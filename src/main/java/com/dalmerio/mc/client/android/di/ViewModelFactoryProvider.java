/*
 * Builds a ViewModelFactory for Dagger from a provider of the map from ViewModel class to
 * ViewModel provider; get() routes through newInstance(), so each call makes a new factory.
 */
package com.dalmerio.mc.client.android.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        return new ViewModelFactoryProvider(viewModelProviders);
    }

    /**
     * Resolves the map here, on each call, rather than in the constructor, so the map is only
     * looked up when a factory is actually built.
     */
    public static ViewModelFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        return new ViewModelFactory(viewModelProviders.get());
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(viewModelProviders);
    }
}
