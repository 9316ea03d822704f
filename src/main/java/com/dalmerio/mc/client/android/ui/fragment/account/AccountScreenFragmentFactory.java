package com.dalmerio.mc.client.android.ui.fragment.account;

import com.dalmerio.mc.client.android.config.AppSettings;

public final class AccountScreenFragmentFactory implements e.b.d_2<AccountViewModel> {
    private final g.a.a<AppSettings> accountProvider;

    private final g.a.a<AppSettings.SettingsEditor> resourceProvider;

    public AccountScreenFragmentFactory(g.a.a<AppSettings> account,
                                        g.a.a<AppSettings.SettingsEditor> resource) {
        this.accountProvider = account;
        this.resourceProvider = resource;
    }

    public static AccountScreenFragmentFactory create(g.a.a<AppSettings> account,
                                                      g.a.a<AppSettings.SettingsEditor> resource) {
        return new AccountScreenFragmentFactory(account, resource);
    }

    /**
     * Reads both providers on each call and passes AppSettings, then its editor, to
     * AccountViewModel by position. Each get() returns a new view model and nothing is cached.
     */
    public static AccountViewModel newInstance(g.a.a<AppSettings> account,
                                               g.a.a<AppSettings.SettingsEditor> resource) {
        return new AccountViewModel(account.get(), resource.get());
    }

    @Override
    public AccountViewModel get() {
        return newInstance(accountProvider, resourceProvider);
    }
}
