package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.log.sink.Slf4jLogger

inline fun Any.logSfl4j(): Slf4jLogger {
    return AppLogger.slf4jLogger
}

/**
 * Names over 23 characters keep only their first 23.
 */
val Any.TAG: String
    get() = javaClass.simpleName.run {
        if(length > 23) substring(0, 23)
        else this
    }

/**
 * The log tag of the given object: its class name, as TAG gives it.
 */
fun logTag(source: Any?): String = source?.TAG ?: "null"

@JvmName("logTagOf")
fun Any.logTag(): String = logTag(this)

val Any.logTag: String
    get() = logTag(this)

/**
 * The SLF4J sink registered with AppLogger; the argument only names the caller.
 */
fun slf4jLogger(source: Any? = null): Slf4jLogger = AppLogger.slf4jLogger

val slf4jLogger: Slf4jLogger
    get() = AppLogger.slf4jLogger

fun logDebug(message: String, tag: String, throwable: Throwable? = null) = AppLogger.debug(tag, message, throwable)
fun logError(message: String, tag: String, throwable: Throwable? = null) = AppLogger.error(tag, message, throwable)
fun logInfo(message: String, tag: String, throwable: Throwable? = null) = AppLogger.info(tag, message, throwable)
fun logWarn(message: String, tag: String, throwable: Throwable? = null) = AppLogger.warn(tag, message, throwable)

// Verbose and trace lines go out at debug level; notices, messages and status changes at info.
fun logVerbose(message: String, tag: String) = AppLogger.debug(tag, message)
fun logTrace(message: String, tag: String) = AppLogger.debug(tag, message)
fun logNotice(message: String, tag: String) = AppLogger.info(tag, message)
fun logMessage(message: String, tag: String) = AppLogger.info(tag, message)
fun logStatusChange(message: String, tag: String) = AppLogger.info(tag, message)

@JvmName("logVerboseText")
fun String.logVerbose(tag: String) = logVerbose(this, tag)
@JvmName("logTraceText")
fun String.logTrace(tag: String) = logTrace(this, tag)
@JvmName("logMessageText")
fun String.logMessage(tag: String) = logMessage(this, tag)
fun String.logEvent(tag: String) = AppLogger.info(tag, this)
fun String.logWarning(tag: String) = AppLogger.warn(tag, this)
