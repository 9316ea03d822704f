/*
 * Wraps Firebase Remote Config as a process-wide singleton. initialize(context) must run before
 * getInstance(), which throws until then. Construction sets up Firebase, registers the XML
 * defaults and starts a fetch. The fetched values are activated only if that fetch succeeds. Until
 * then, getMinimumVersionCode returns the default or any values activated earlier.
 */
package com.dalmerio.mc.client.android.util;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalmerio.maxunits.maximus_scs.R;

import java.util.concurrent.TimeUnit;

public class RemoteConfigManager {

    private static final long cacheExpiration = TimeUnit.HOURS.toSeconds(1);

    private static RemoteConfigManager instance;

    /**
     * The static field is copied into a local, so the null check and the return both use the same
     * reference.
     */
    public static RemoteConfigManager getInstance() {
        RemoteConfigManager instance = RemoteConfigManager.instance;
        if (instance == null) throw new RuntimeException("Setup is not initialized");

        return instance;
    }

    /**
     * Calling this again replaces the instance and repeats the whole Firebase setup and fetch.
     */
    public static void initialize(Context context) {
        RemoteConfigManager.instance = new RemoteConfigManager(context);
    }

    private final FirebaseRemoteConfig remoteConfig;

    private RemoteConfigManager(Context context) {
        FirebaseApp.initializeApp(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default);
        // A zero-second minimum fetch interval means cached values never satisfy the request, so
        // every construction fetches from the server.
        remoteConfig.fetch(0)
            .addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(Task<?> task) {
        // A failed fetch leaves the current active values untouched, so readers keep getting the
        // defaults or earlier values.
        if (task.isSuccessful()) remoteConfig.activate();
    }

    public long getMinimumVersionCode() {
        return remoteConfig.getLong("minimum_version_code");
    }
}
