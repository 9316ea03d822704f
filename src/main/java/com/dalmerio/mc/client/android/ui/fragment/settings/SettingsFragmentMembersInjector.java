/*
 * Writes the given HTTP client straight into the fragment's httpClient field, with no checks, so a
 * null is stored as is.
 */
package com.dalmerio.mc.client.android.ui.fragment.settings;

import com.dalmerio.mc.client.android.http.HttpClient;

public final class SettingsFragmentMembersInjector {

    public static void injectHttpClient(SettingsFragment instance, HttpClient httpClient) {
        instance.httpClient = httpClient;
    }
}
