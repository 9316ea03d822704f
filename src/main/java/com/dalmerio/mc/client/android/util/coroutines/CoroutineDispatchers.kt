package com.dalmerio.mc.client.android.util.coroutines

import kotlinx.coroutines.a2
import kotlinx.coroutines.b0

/**
 * Dispatcher choice sits behind this interface, so callers can receive another implementation.
 */
interface CoroutineDispatchers {
    val mainDispatcher: a2
    val defaultDispatcher: b0
}
