/*
 * LiveData base class that calls the subclass's readValue again whenever one preference key
 * changes. It only listens for those changes while it has active observers.
 */
package com.dalmerio.mc.client.android.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
    val prefs: SharedPreferences,
    val key: String,
    val defaultValue: T
) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
        if (s == key) {
            dispatchValue(readValue(key, defaultValue))
        }
    }

    private fun dispatchValue(value: T) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        // The listener is attached only between onActive and onInactive, so this class picks up no
        // change made while no observer is active.
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    abstract fun readValue(key:String, defaultValue: T): T
}
