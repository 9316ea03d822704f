/*
 * Declares an injector for ScanFieldFragment, with an abstract AndroidInjector.Builder that takes
 * the fragment instance and then builds the injector for its members.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldFragment;
import dagger.android.AndroidInjector;

public interface ScanFieldSubcomponent extends AndroidInjector<ScanFieldFragment> {

    abstract class Builder extends AndroidInjector.Builder<ScanFieldFragment> {
    }
}
