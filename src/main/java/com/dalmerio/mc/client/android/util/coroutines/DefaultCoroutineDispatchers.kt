package com.dalmerio.mc.client.android.util.coroutines

import kotlinx.coroutines.Dispatchers

/**
 * Both getters call Dispatchers on every access; nothing is cached here.
 */
object DefaultCoroutineDispatchers : CoroutineDispatchers {
    override val mainDispatcher
        get() = Dispatchers.Main

    override val defaultDispatcher
        get() = Dispatchers.Default
}
