/*
 * Assigns the localizationUtils field of a SearchFragment directly, replacing any earlier value
 * without a null check.
 */
package com.dalmerio.mc.client.android.ui.fragment.search;

import com.dalmerio.mc.client.android.factories.LocalizationUtils;

public final class SearchFragment_MembersInjector {
    public static void injectLocalizationUtils(SearchFragment instance,
                                       LocalizationUtils localizationUtils) {
        instance.localizationUtils = localizationUtils;
    }
}
