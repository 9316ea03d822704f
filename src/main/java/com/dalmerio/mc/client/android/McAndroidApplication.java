/*
 * Application class that sets up process-wide services before any activity runs and exposes the
 * injection component through a static field. The constructor turns on vector drawable compat,
 * attachBaseContext installs MultiDex, and onCreate runs a fixed sequence: log sinks, remote
 * config, ThreeTen time data, the injection component, a Play update default, an ANR watchdog, the
 * notification channel and an API client rebuild. The last steps read settings, settingsBuilder
 * and httpClient, which are only assigned through McAndroidApplication_MembersInjector, so those
 * fields must be filled in by the time ActivityInjector.install returns.
 */
package com.dalmerio.mc.client.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.github.anrwatchdog.ANRWatchDog;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.dalmerio.maxunits.maximus_scs.R;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.di.ActivityInjector;
import com.dalmerio.mc.client.android.di.AppComponent;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.log.AppLogger;
import com.dalmerio.mc.client.android.log.sink.CrashlyticsLogger;
import com.dalmerio.mc.client.android.log.sink.LogcatLogger;
import com.dalmerio.mc.client.android.log.sink.Slf4jLogger;
import com.dalmerio.mc.client.android.util.RemoteConfigManager;

import dagger.android.DispatchingAndroidInjector;

public class McAndroidApplication extends Application implements dagger.android.HasActivityInjector {
    /**
     * Set once in onCreate and read through getAppComponent; it is null in code that runs before
     * onCreate, such as attachBaseContext.
     */
    public static AppComponent appComponent;
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    AppSettings settings;
    AppSettings.SettingsEditor settingsBuilder;
    HttpClient httpClient;

    public McAndroidApplication() {
        // Done in the constructor so vector drawables from resources work before onCreate or any
        // activity inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * On API 26 and above registers a low-importance channel with id "default", red light and
     * vibration; on older versions the guard makes it a no-op.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String channelName = getString(R.string.default_channel_name);
            String channelDescription = getString(R.string.default_channel_description);

            NotificationChannel channel = new NotificationChannel("default", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Checks the main thread every 500 ms. lastReportTime starts at 0, so the first log passes;
     * later ones need more than duration ms since the last log (blocked 1,000 ms, logged 600 ms
     * ago: skipped). The return value is the delay before reporting: 500 for a short block,
     * min(5,000 - 4,600, 500) = 400 at 4,600 ms, and 0 at 5,000 ms.
     */
    private void startAnrWatchDog() {
        new ANRWatchDog(500)
                .setANRInterceptor(new ANRWatchDog.ANRInterceptor() {
                    private long lastReportTime = 0;

                    @Override
                    public long intercept(long duration) {
                        if (duration >= 500) {
                            if (System.currentTimeMillis() - lastReportTime > duration) {
                                AppLogger.debug("ANR", "Main Thread not response by " + duration);
                                lastReportTime = System.currentTimeMillis();
                            }
                        }
                        // keep postponing the report until the main thread has been blocked for about 5 seconds
                        return Math.min(5_000 - duration, 500);
                    }
                })
                .setANRListener(error -> AppLogger.debug("ANR Error", "ANR is detected"))
                .setReportMainThreadOnly()
                .start();
    }

    private void recreateApiClientIfNeeded() {
        // Rebuilds the client only when an API key is stored; getApiKey must not return null, as
        // isEmpty is called on it directly.
        if (!settings.getApiKey().isEmpty()) {
            httpClient.recreateApiServiceClient();
        }
    }

    private void configureGooglePlayUpdate() {
        // Writes the resource default only when no value is stored under this key, so a saved
        // choice survives restarts.
        if (!settings.hasKey("google.play.update.enabled")) {
            settingsBuilder.setGooglePlayUpdateEnabled(getResources().getBoolean(R.bool.google_play_update_enabled));
        }
    }

    private void registerLoggers() {
        AppLogger.addLogger(new CrashlyticsLogger());
        AppLogger.addLogger(new Slf4jLogger());
        AppLogger.addLogger(new LogcatLogger());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so every later step in onCreate can log through AppLogger.
        registerLoggers();
        RemoteConfigManager.initialize(this);
        AndroidThreeTen.init(this);
        // Must precede the remaining steps, which use the injected fields settings,
        // settingsBuilder and httpClient.
        appComponent = ActivityInjector.install(this);
        configureGooglePlayUpdate();
        startAnrWatchDog();
        createDefaultNotificationChannel();
        recreateApiClientIfNeeded();
    }

    @Override
    public void onTerminate() {
        AppLogger.info("McAndroidApplication", "onTerminate");
        super.onTerminate();
    }
}
