/*
 * Runs the app's long-lived foreground service, which keeps location updates and three helper
 * services alive while it runs. onCreate posts the ongoing notification, starts location updates,
 * and binds SenderService, WebSocketService and LogsStatusService, recording each connection in
 * serviceConnections. onDestroy unbinds every recorded connection and stops location updates.
 * Removing the app's task stops the service, which leads to that teardown. The service itself
 * cannot be bound.
 */
package com.dalmerio.mc.client.android.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.service.websocket.WebSocketService
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import com.dalmerio.mc.client.android.util.NotificationHelper
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logTag
import javax.inject.Inject

class CoreForegroundService : Service() {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Holds each connection made by connectService, so onDestroy unbinds exactly those bindings.
     */
    private val serviceConnections = mutableListOf<ServiceConnection>()

    /**
     * Only logs connect and disconnect events and ignores the binders, because the binding exists
     * only to keep the target service created.
     */
    class ServiceConnectionLogger : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            logDebug("Connect service: ${name.shortClassName}", logTag())
        }

        override fun onServiceDisconnected(name: ComponentName) {
            logDebug("Connect service: ${name.shortClassName}", logTag())
        }
    }

    /**
     * Injects at construction, before onCreate runs, so the lateinit fields are set when onCreate
     * uses them.
     */
    init {
        McAndroidApplication.appComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        logDebug("onCreate", logTag())
        // Goes foreground first with the running notification. Its PendingIntent opens
        // MainActivity, and FLAG_ONE_SHOT lets it be sent only once.
        startForeground(
            5541,
            buildNotification(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, MainActivity::class.java),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )

        locationProvider.startLocationUpdates()
        // BIND_AUTO_CREATE creates each service if needed and keeps it alive while this binding
        // lasts.
        connectService(SenderService::class.java)
        connectService(WebSocketService::class.java)
        connectService(LogsStatusService::class.java)
        notificationHelper.onAppBackgrounded()
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy", logTag())
        serviceConnections.forEach(::unbindService)
        locationProvider.stopLocationUpdates()
    }

    /**
     * Swiping the app away stops this service, so onDestroy runs and releases the bindings.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? = null

    private fun connectService(serviceClass: Class<out Service>) {
        // Uses a new connection object per call, so each binding can be unbound on its own.
        val serviceConnection = ServiceConnectionLogger()
        bindService(
            Intent(this, serviceClass),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        serviceConnections.add(serviceConnection)
    }

    private fun buildNotification(intent: PendingIntent?): Notification {
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "default")
            .setContentTitle(applicationContext.getString(R.string.mx_app_name))
            .setContentText(applicationContext.getString(R.string.application_is_running))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // A null intent leaves the notification without a tap action.
        if (intent != null) {
            notificationBuilder.setContentIntent(intent)
        }

        return notificationBuilder.build()
    }
}
