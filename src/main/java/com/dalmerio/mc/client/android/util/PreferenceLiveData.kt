/*
 * Exposes a boolean preference key as LiveData that follows later changes to that key.
 */
package com.dalmerio.mc.client.android.util

import android.content.SharedPreferences

fun SharedPreferences.booleanLiveData(key: String, defaultValue: Boolean): SharedPreferenceLiveData<Boolean> =
        BooleanPreference(this, key, defaultValue)
