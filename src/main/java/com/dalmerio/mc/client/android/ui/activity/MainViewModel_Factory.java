/*
 * Dagger factory that builds a MainViewModel from four providers. The constructor stores them and
 * create is a static wrapper around it. get() hands the providers to newInstance, which calls
 * get() on each and passes the results to the MainViewModel constructor in a fixed order:
 * LoginManager, WorkTimeTracker, SettingsEditor, RootChecker. Each get() on this factory therefore
 * makes a new view model.
 */
package com.dalmerio.mc.client.android.ui.activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.util.RootChecker;
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
    private final Provider<LoginManager> loginManagerProvider;

    /**
     * Supplies the WorkTimeTracker, which becomes the second constructor argument.
     */
    private final Provider<WorkTimeTracker> resourceProvider;

    /**
     * Supplies the AppSettings.SettingsEditor, which becomes the third constructor argument.
     */
    private final Provider<AppSettings.SettingsEditor> loginCallbackProvider;

    /**
     * Supplies the RootChecker, which becomes the fourth constructor argument.
     */
    private final Provider<RootChecker> sessionProvider;

    public MainViewModel_Factory(Provider<LoginManager> loginManager,
                               Provider<WorkTimeTracker> resource,
                               Provider<AppSettings.SettingsEditor> loginCallback,
                               Provider<RootChecker> session) {
        this.loginManagerProvider = loginManager;
        this.resourceProvider = resource;
        this.loginCallbackProvider = loginCallback;
        this.sessionProvider = session;
    }

    public static MainViewModel_Factory create(Provider<LoginManager> loginManager,
                                             Provider<WorkTimeTracker> resource,
                                             Provider<AppSettings.SettingsEditor> loginCallback,
                                             Provider<RootChecker> session) {
        return new MainViewModel_Factory(loginManager, resource, loginCallback, session);
    }

    public static MainViewModel newInstance(
            Provider<LoginManager> loginManager,
            Provider<WorkTimeTracker> resource,
            Provider<AppSettings.SettingsEditor> loginCallback,
            Provider<RootChecker> session) {
        // Java evaluates the arguments left to right, so the four providers are resolved in that
        // order on every call. Any side effect of a provider's get() runs once per view model
        // built.
        return new MainViewModel(loginManager.get(), resource.get(), loginCallback.get(),
                session.get());
    }

    @Override
    public MainViewModel get() {
        return newInstance(loginManagerProvider, resourceProvider, loginCallbackProvider,
                sessionProvider);
    }
}
