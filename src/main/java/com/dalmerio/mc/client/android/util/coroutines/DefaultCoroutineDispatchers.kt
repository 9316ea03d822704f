package com.dalmerio.mc.client.android.util.coroutines

import kotlinx.coroutines.v0

/**
 * Both getters call v0 on every access; nothing is cached here.
 */
object DefaultCoroutineDispatchers : CoroutineDispatchers {
    override val mainDispatcher
        get() = v0.c()

    override val defaultDispatcher
        get() = v0.b()
}
