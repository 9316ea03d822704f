package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.log.sink.Slf4jLogger

inline fun Any.logSfl4j(): Slf4jLogger {
    return AppLogger.slf4j()
}

/**
 * Names over 23 characters keep only their first 23.
 */
val Any.TAG: String
    get() = javaClass.simpleName.run {
        if(length > 23) substring(0, 23)
        else this
    }
