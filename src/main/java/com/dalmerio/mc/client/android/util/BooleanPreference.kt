/*
 * Binds one SharedPreferences key to SharedPreferenceLiveData as a Boolean; readValue reads it
 * with getBoolean, falling back to the given default.
 */
package com.dalmerio.mc.client.android.util

import android.content.SharedPreferences

class BooleanPreference(
    sharedPrefs: SharedPreferences,
    key: String,
    defaultValue: Boolean
) : SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defaultValue) {

    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }
}
