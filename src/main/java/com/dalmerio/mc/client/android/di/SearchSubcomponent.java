/*
 * Declares an injector for SearchFragment, whose abstract AndroidInjector.Builder is seeded with
 * the fragment before the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment;
import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<SearchFragment> {

    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {

    }
}
