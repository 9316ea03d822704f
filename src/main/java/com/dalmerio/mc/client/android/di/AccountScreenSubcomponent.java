/*
 * Declares an injector for AccountScreenFragment, with an AndroidInjector.Builder that is seeded
 * with the fragment instance before building.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.account.AccountScreenFragment;
import dagger.android.AndroidInjector;

public interface AccountScreenSubcomponent extends AndroidInjector<AccountScreenFragment> {

    abstract class Builder extends AndroidInjector.Builder<AccountScreenFragment> {

    }
}
