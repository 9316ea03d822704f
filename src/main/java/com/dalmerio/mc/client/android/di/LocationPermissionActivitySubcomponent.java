/*
 * Declares an injector for LocationPermissionActivity, whose abstract AndroidInjector.Builder is
 * seeded with the activity instance and then builds the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.activity.event.LocationPermissionActivity;
import dagger.android.AndroidInjector;

public interface LocationPermissionActivitySubcomponent extends AndroidInjector<LocationPermissionActivity> {

    abstract class Builder extends AndroidInjector.Builder<LocationPermissionActivity> {
    }
}
