/*
 * Gives a MenuFragment its LocalizationUtils through injectLocalizationUtils, which assigns the
 * fragment's localizationUtils field directly. That field must therefore remain accessible from
 * this package.
 */
package com.dalmerio.mc.client.android.ui.fragment.menu;

import com.dalmerio.mc.client.android.factories.LocalizationUtils;

import dagger.MembersInjector;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment>
{

    public MenuFragment_MembersInjector()
    {
    }

    public static void injectLocalizationUtils(MenuFragment menuFragment, LocalizationUtils localizationUtils)
    {
        menuFragment.localizationUtils = localizationUtils;
    }

    public void injectMembers(MenuFragment menuFragment)
    {
    }
}
