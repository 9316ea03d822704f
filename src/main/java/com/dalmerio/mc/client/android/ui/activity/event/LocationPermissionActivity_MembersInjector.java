package com.dalmerio.mc.client.android.ui.activity.event;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.util.PermissionUtils;

import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters for LocationPermissionActivity fields. Each one writes a
 * single field directly without checks, so a null is kept as given.
 */
public final class LocationPermissionActivity_MembersInjector {

    public static void injectPresenter(LocationPermissionActivity instance,
                                       DialogFactory presenter) {
        instance.dialogBuilder = presenter;
    }

    /**
     * Typed to the androidx Fragment, so only androidx fragments are served by this injector.
     */
    public static void injectFragmentInjector(LocationPermissionActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.dispatchingAndroidInjector = fragmentInjector;
    }

    public static void injectNavigator(LocationPermissionActivity instance,
                                       PermissionUtils navigator) {
        instance.permissionHelper = navigator;
    }

    public static void injectEventBus(LocationPermissionActivity instance, AppSettings eventBus) {
        instance.settings = eventBus;
    }

    public static void injectViewModelFactory(LocationPermissionActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
