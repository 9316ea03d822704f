/*
 * Exposes a main and a default coroutine dispatcher through an interface that implementations
 * supply.
 */
package com.dalmerio.mc.client.android.util.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface CoroutineDispatchers {
    val mainDispatcher: MainCoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
}
