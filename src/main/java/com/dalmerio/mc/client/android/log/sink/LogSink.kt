package com.dalmerio.mc.client.android.log.sink

/**
 * The contract for a single log destination. Only warn and info give the throwable a default.
 */
interface LogSink {
    fun warn(tag: String?, message: String?, throwable: Throwable? = null)
    fun info(tag: String?, message: String?, throwable: Throwable? = null)
    fun error(tag: String?, message: String?, throwable: Throwable?)
    fun debug(tag: String?, message: String?, throwable: Throwable?)
}
