package com.dalmerio.mc.client.android.ui.activity;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.util.RootChecker;
import com.dalmerio.mc.client.android.util.worktime.WorkTimeTracker;

/**
 * Holds four providers and builds a fresh MainViewModel on each get(), so nothing is shared
 * between calls.
 */
public final class MainActivityFactory implements e.b.d_2<MainViewModel> {
    private final g.a.a<LoginManager> loginManagerProvider;

    private final g.a.a<WorkTimeTracker> resourceProvider;

    private final g.a.a<AppSettings.SettingsEditor> loginCallbackProvider;

    private final g.a.a<RootChecker> sessionProvider;

    public MainActivityFactory(g.a.a<LoginManager> loginManager,
                               g.a.a<WorkTimeTracker> resource,
                               g.a.a<AppSettings.SettingsEditor> loginCallback,
                               g.a.a<RootChecker> session) {
        this.loginManagerProvider = loginManager;
        this.resourceProvider = resource;
        this.loginCallbackProvider = loginCallback;
        this.sessionProvider = session;
    }

    public static MainActivityFactory create(g.a.a<LoginManager> loginManager,
                                             g.a.a<WorkTimeTracker> resource,
                                             g.a.a<AppSettings.SettingsEditor> loginCallback,
                                             g.a.a<RootChecker> session) {
        return new MainActivityFactory(loginManager, resource, loginCallback, session);
    }

    /**
     * Each provider is read once per call, in this order: login manager, work time tracker,
     * settings editor, root checker. MainViewModel takes them by position, so this order must
     * match its constructor.
     */
    public static MainViewModel newInstance(
            g.a.a<LoginManager> loginManager,
            g.a.a<WorkTimeTracker> resource,
            g.a.a<AppSettings.SettingsEditor> loginCallback,
            g.a.a<RootChecker> session) {
        return new MainViewModel(loginManager.get(), resource.get(), loginCallback.get(),
                session.get());
    }

    @Override
    public MainViewModel get() {
        return newInstance(loginManagerProvider, resourceProvider, loginCallbackProvider,
                sessionProvider);
    }
}
