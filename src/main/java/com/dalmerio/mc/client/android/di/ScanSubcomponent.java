/*
 * Declares an injector for ScanFragment; its abstract Builder receives the fragment instance and
 * builds the injector that fills its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanFragment;
import dagger.android.AndroidInjector;

public interface ScanSubcomponent extends AndroidInjector<ScanFragment> {

    abstract class Builder extends AndroidInjector.Builder<ScanFragment> {

    }
}
