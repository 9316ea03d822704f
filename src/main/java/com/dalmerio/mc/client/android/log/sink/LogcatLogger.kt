/*
 * Writes each level to Android's Logcat through the matching android.util.Log call: warn goes to
 * w, info to i, error to e and debug to d, with tag, message and throwable passed through
 * unchanged.
 */
package com.dalmerio.mc.client.android.log.sink

class LogcatLogger : LogSink {
    override fun warn(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.w(tag, message, throwable)
    }

    override fun info(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.i(tag, message, throwable)
    }

    override fun error(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }

    override fun debug(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.d(tag, message, throwable)
    }
}
