/*
 * Starts and stops CoreForegroundService by sending it an explicit intent through the given
 * Context.
 */
package com.dalmerio.mc.client.android.service

import android.content.Context
import android.content.Intent

class CoreServiceController(private val context: Context) {
    fun startCoreService() {
        context.startService(
            Intent(context, CoreForegroundService::class.java)
        )
    }

    fun stopCoreService() {
        context.stopService(
            Intent(context, CoreForegroundService::class.java)
        )
    }
}
