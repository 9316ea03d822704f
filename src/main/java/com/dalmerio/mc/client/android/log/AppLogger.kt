/*
 * Fans every log call out to a shared list of sinks in the order they were registered through
 * addLogger. It also keeps typed handles to the Crashlytics and SLF4J sinks so callers can reach
 * their extra methods. All state lives in the companion, so sinks must be registered before those
 * handles are read.
 */
package com.dalmerio.mc.client.android.log

import com.dalmerio.mc.client.android.log.sink.CrashlyticsLogger
import com.dalmerio.mc.client.android.log.sink.LogSink
import com.dalmerio.mc.client.android.log.sink.Slf4jLogger

class AppLogger {
    companion object {
        /**
         * Nothing removes entries from this list, so adding the same sink twice makes it receive
         * each message twice.
         */
        private val loggers: ArrayList<LogSink> = ArrayList()
        /**
         * Only addLogger sets this, and reading it before a CrashlyticsLogger is added throws
         * because the property is lateinit.
         */
        lateinit var crashlyticsLogger: CrashlyticsLogger
        lateinit var slf4jLogger: Slf4jLogger
        @JvmStatic
        @JvmOverloads
        fun warn(tag: String, message: String?, throwable: Throwable? = null) {
            // If one sink throws, the loop stops and the later sinks miss that message.
            loggers.forEach { it.warn(tag, message, throwable) }
        }

        @JvmStatic
        @JvmOverloads
        fun info(tag: String, message: String?, throwable: Throwable? = null) {
            loggers.forEach { it.info(tag, message, throwable) }
        }

        @JvmStatic
        @JvmOverloads
        fun error(tag: String, message: String?, throwable: Throwable? = null) {
            loggers.forEach { it.error(tag, message, throwable) }
        }

        @JvmStatic
        @JvmOverloads
        fun debug(tag: String, message: String?, throwable: Throwable? = null) {
            loggers.forEach { it.debug(tag, message, throwable) }
        }

        /**
         * The Crashlytics sink, which keeps the app, order and route keys for crash reports.
         */
        @JvmStatic
        fun getInstance(): CrashlyticsLogger = crashlyticsLogger

        /**
         * A second CrashlyticsLogger replaces the handle, but both instances stay in the list.
         */
        @JvmStatic
        fun addLogger(logger: LogSink) {
            this.loggers.add(logger)
            when (logger) {
                is CrashlyticsLogger -> crashlyticsLogger = logger

                is Slf4jLogger -> slf4jLogger = logger
            }
        }
    }
}
