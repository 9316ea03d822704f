/*
 * Dagger factory for AccountViewModel that keeps two providers, one for AppSettings and one for
 * its SettingsEditor. On each get() it resolves both through newInstance and passes them, settings
 * first, to a new view model. No instance is cached, so each call builds a fresh one.
 */
package com.dalmerio.mc.client.android.ui.fragment.account;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
    private final Provider<AppSettings> accountProvider;

    /**
     * The field is named resourceProvider, but it yields the SettingsEditor, which is passed
     * second to the view model.
     */
    private final Provider<AppSettings.SettingsEditor> resourceProvider;

    public AccountViewModel_Factory(Provider<AppSettings> account,
                                        Provider<AppSettings.SettingsEditor> resource) {
        this.accountProvider = account;
        this.resourceProvider = resource;
    }

    public static AccountViewModel_Factory create(Provider<AppSettings> account,
                                                      Provider<AppSettings.SettingsEditor> resource) {
        return new AccountViewModel_Factory(account, resource);
    }

    public static AccountViewModel newInstance(Provider<AppSettings> account,
                                               Provider<AppSettings.SettingsEditor> resource) {
        return new AccountViewModel(account.get(), resource.get());
    }

    @Override
    public AccountViewModel get() {
        return newInstance(accountProvider, resourceProvider);
    }
}
