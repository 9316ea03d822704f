/*
 * A MediatorLiveData subclass that declares no members of its own.
 */
package com.dalmerio.mc.client.android.util

class ObservableLiveData<T> : androidx.lifecycle.MediatorLiveData<T>()
