/*
 * Writes a driver status record on a schedule for as long as the service exists. onCreate
 * schedules logDriverStatus on a single-thread executor, and onDestroy shuts that executor down.
 * Binding only keeps the service alive, since the returned Binder offers no methods.
 */
package com.dalmerio.mc.client.android.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logTag
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LogsStatusService : Service() {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var mxDb: MxDb

    @Inject
    lateinit var locationProvider: LocationProvider

    init {
        McAndroidApplication.appComponent.inject(this)
    }

    /**
     * Uses one worker thread, so the synchronous DAO queries in logDriverStatus run off the main
     * thread.
     */
    private val scheduler = ScheduledThreadPoolExecutor(1)

    private fun logDriverStatus() {
        // With no known location, zero coordinates are logged, and the third argument records
        // whether they are real.
        val location = locationProvider.lastLocation
        AppLogger.slf4jLogger.logCurrentStatus(
            location?.longitude ?: 0.0,
            location?.latitude ?: 0.0,
            location != null,
            mxDb.orderDao().getAllOrdersSync().size,
            mxDb.orderDao().getOrderByUiStatus(OrderUiStatus.IN_PROGRESS.value)
        )

        logDebug("Driver status has been logged", logTag())
    }

    override fun onBind(intent: Intent): IBinder = Binder()

    override fun onCreate() {
        super.onCreate()
        // Logs the driver status right away and then every five minutes
        scheduler.scheduleAtFixedRate(
            { logDriverStatus() }, 0, 5, TimeUnit.MINUTES
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels future runs and interrupts a run in progress.
        scheduler.shutdownNow()
    }
}
