/*
 * Static setters for the five injectable fields of LocationPermissionActivity, which lives in this
 * package. Each setter is independent of the others, so they can run in any order, and a second
 * call overwrites the first.
 */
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

    public static void injectDialogBuilder(LocationPermissionActivity instance,
                                       DialogFactory dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    /**
     * The injector is typed for Fragment, so what it holds dispatches injection to Fragment
     * instances rather than to the activity itself.
     */
    public static void injectDispatchingAndroidInjector(LocationPermissionActivity instance,
                                              DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectPermissionHelper(LocationPermissionActivity instance,
                                       PermissionUtils permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectSettings(LocationPermissionActivity instance, AppSettings settings) {
        instance.settings = settings;
    }

    /**
     * The ViewModelProvider.Factory is stored by reference, with no copy or wrapper.
     */
    public static void injectViewModelFactory(LocationPermissionActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
