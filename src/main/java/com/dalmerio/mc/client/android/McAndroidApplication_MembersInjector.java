/*
 * Static setters that assign McAndroidApplication's package-private fields one by one: activity
 * injector, HTTP client, settings and settings editor. Each writes straight to the field with no
 * null check, and onCreate reads settings, settingsBuilder and httpClient, so these must run
 * first.
 */
package com.dalmerio.mc.client.android;

import android.app.Activity;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.http.HttpClient;

import dagger.android.DispatchingAndroidInjector;

public final class McAndroidApplication_MembersInjector {
    public static void injectDispatchingActivityInjector(McAndroidApplication mcAndroidApplication, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        mcAndroidApplication.dispatchingActivityInjector = dispatchingAndroidInjector;
    }

    public static void injectHttpClient(McAndroidApplication mcAndroidApplication, HttpClient httpClient) {
        mcAndroidApplication.httpClient = httpClient;
    }

    public static void injectSettings(McAndroidApplication mcAndroidApplication, AppSettings appSettings) {
        mcAndroidApplication.settings = appSettings;
    }

    public static void injectSettingsBuilder(McAndroidApplication mcAndroidApplication, AppSettings.SettingsEditor settingsEditor) {
        mcAndroidApplication.settingsBuilder = settingsEditor;
    }
}
