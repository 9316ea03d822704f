/*
 * Runs in the background to push locally queued work to the server: order status actions, photo
 * attachments and photo comments stored in the Room database, plus periodic GPS telemetry, a
 * driver usage report and a status log entry. onCreate connects the database observers and an
 * attach-message stream to Runnable tasks on a scheduled executor. Each observer stores the latest
 * rows in a pending field and schedules its task at once. Every send follows the same rule. A
 * successful send removes the work. An IOException other than FileNotFoundException leaves the
 * work in place for a later attempt. Any other error discards the work or treats it as done.
 * onDestroy shuts the executor down, so scheduled retries end with the service.
 */
package com.dalmerio.mc.client.android.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.connection.AttachMessageSubject
import com.dalmerio.mc.client.android.connection.ConnectionManager
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper
import com.dalmerio.mc.client.android.http.model.DriverReport
import com.dalmerio.mc.client.android.http.model.TelemetryRecord
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.service.websocket.messages.WebSocketAttachMessage
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.ImageFileManager
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker
import com.dalmerio.mc.client.android.util.formatWithPattern
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logEvent
import com.dalmerio.mc.client.android.util.logMessage
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.logVerbose
import com.dalmerio.mc.client.android.util.minutesBetween
import com.dalmerio.mc.client.android.util.nonEmptyList
import com.dalmerio.mc.client.android.util.slf4jLogger
import com.dalmerio.mc.client.android.util.performance.Tracer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Lifecycle-aware, so the LiveData observers registered in onCreate are bound to the service and
 * removed when it is destroyed.
 */
class SenderService : LifecycleService() {

    /**
     * Every field below is filled by the injection in init, which runs during construction and so
     * before onCreate uses any of them.
     */
    @Inject lateinit var requestManager: AttachMessageSubject
    @Inject lateinit var analyticsLog: AnalyticsLogger
    @Inject lateinit var tracker: Tracer
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var mxDb: MxDb
    @Inject lateinit var settingsBuilder: AppSettings.SettingsEditor
    @Inject lateinit var httpClient: HttpClient
    @Inject lateinit var orderPhotoHttpHelper: OrderPhotoHttpHelper
    @Inject lateinit var photoUtils: ImageFileManager
    @Inject lateinit var deviceUtils: DeviceInfo
    @Inject lateinit var consumptionUtils: WorkTimeTracker
    @Inject lateinit var dateFormatUtils: DateFormatter
    @Inject lateinit var locationProvider: LocationProvider
    @Inject lateinit var connectionManager: ConnectionManager

    /**
     * Reads every stored telemetry row on each run, so rows kept after an unreachable server are
     * sent again on the next interval. No separate retry is scheduled for them.
     */
    private val telemetryTask = Runnable {
        val records = mxDb.telemetryDao().getAllSync()
        sendTelemetry(records)
    }

    /**
     * Builds the report fresh on each run, so a retry after a network error sends current values,
     * not those of the failed attempt.
     */
    private val driverReportTask = Runnable {
        val report = buildDriverReport()
        sendDriverReport(report)
    }

    private val regularStatusTask = Runnable {
        logRegularStatus()
    }

    /**
     * Latest rows from the database observers in onCreate, replaced wholesale on each emission and
     * read by the tasks below on executor threads.
     */
    private var pendingOrderActions = listOf<OrderActionRecord>()
    private var pendingAttachmentActions = listOf<AttachmentActionEntity>()
    private var pendingCommentActions = listOf<CommentAttachmentActionEntity>()

    private val orderActionsTask = Runnable {
        // Copied to a local so one send works on a single list even if an observer swaps the field
        // meanwhile.
        val actions = pendingOrderActions
        if (actions.isNotEmpty()) {
            sendOrderActions(actions)
        }
    }

    private val attachmentActionsTask = Runnable {
        val attachmentActions = pendingAttachmentActions
        if (attachmentActions.isNotEmpty()) {
            // Uploads run one after another, and each one's send outcome arrives through its own
            // callbacks, so a failing item gets its own retry or deletion.
            for (attachmentAction in attachmentActions) {
                uploadAttachment(attachmentAction)
            }
        }
    }

    private val commentActionsTask = Runnable {
        val commentActions = pendingCommentActions
        if (commentActions.isNotEmpty()) {
            for (commentAction in commentActions) {
                uploadComment(commentAction)
            }
        }
    }

    /**
     * Four core threads, so telemetry, reports, status logging and uploads can run at the same
     * time.
     */
    private val executor = ScheduledThreadPoolExecutor(4)
    private val compositeDisposable = CompositeDisposable()

    init {
        McAndroidApplication.getAppComponent().inject(this)
    }

    /**
     * Acts only after incrementResendQueue has stored a resend time, that is, after at least one
     * counted failure since the last clear. It logs the stored start time and event count, then
     * resets both so the next outage starts a new count.
     */
    private fun onBackOnline() {
        if (settings.resendTime != "") {
            analyticsLog.logEvent("back_online")
            AppLogger.slf4jLogger.warn("Re-send data", "Original time: ${settings.resendTime} Numbers events: ${settings.resendQueue}")
            settingsBuilder.resendTime = ""
            settingsBuilder.resendQueue = 0
            settingsBuilder.apply()
        }
    }

    /**
     * Values are sampled at call time. navigatorLaunches is reset to 0 only by saveLastReportTime.
     */
    private fun buildDriverReport(): DriverReport {
        return DriverReport(
            appVersion = deviceUtils.appVersion,
            osVersion = deviceUtils.osVersion,
            navigatorLaunches = settings.navigationLaunches,
            trackingTime = consumptionUtils.time,
            trackingDistance = consumptionUtils.distance
        )
    }


    private fun deleteOrderActions(orderActions: List<OrderActionRecord>) {
        val entities = orderActions.map { it.orderActionEntity }
        mxDb.orderActionDao().delete(entities)
    }

    private fun uploadAttachmentMessage(msg: WebSocketAttachMessage) {
        // Looks up the stored attachment by the message's attachReference and uploads only the
        // full image, without the thumbnail that uploadAttachment also sends.
        val attachmentAction = mxDb.attachmentDao().getAttachmentByVisualNameSync(msg.attachReference).toAction()
        uploadFullImage(attachmentAction)
                .subscribe(
                        {
                            onBackOnline()
                            mxDb.attachmentActionDao().delete(attachmentAction)
                        }, {
                    if (isServerUnavailable(it)) {
                        "      Server unavailable. Adding event to offline queue: Photo attachment, Order ${attachmentAction.orderReference}, name ${attachmentAction.name}".logEvent(attachmentAction.logTag())
                        incrementResendQueue()
                        // The retry reruns attachmentActionsTask, which uploads every pending
                        // attachment action from the latest observer emission rather than only
                        // this one.
                        scheduleRetry(attachmentActionsTask)
                        it.message?.let { message -> logError(message, "Sender Service:", it) }
                    } else {
                        "      Sending update from offline queue: Photo attachment, Order ${attachmentAction.orderReference}, name ${attachmentAction.name}".logEvent(attachmentAction.logTag())
                        mxDb.attachmentActionDao().delete(attachmentAction)
                    }
                })
    }

    private fun incrementResendQueue() {
        if (settings.resendTime == "") {
            // Example: a first failure at 14:05 stores that time and a count of 1. A second
            // failure keeps 14:05 and raises the count to 2. onBackOnline later logs both and
            // clears them.
            settingsBuilder.resendTime = dateFormatUtils.formatDayMonthTime(Date()).toString()
        }
        settingsBuilder.resendQueue = settings.resendQueue + 1
        settingsBuilder.apply()
    }

    // After onDestroy the executor refuses new work; unsent rows are picked up on the next onCreate.
    private fun scheduleRetry(task: Runnable) {
        try {
            // Each failed attempt schedules one retry of its own, so an item keeps retrying every
            // 10 seconds until it succeeds or fails with a non-network error.
            executor.schedule(task, 10, TimeUnit.SECONDS)
        } catch (e: RejectedExecutionException) {
        }
    }

    private fun logRegularStatus() {
        slf4jLogger().logRegularStatus(
                orderDao = mxDb.orderDao(),
                tracker = tracker,
                settings = settings,
                location = locationProvider.lastLocation,
                online = deviceUtils.isNetworkConnected()
        )
    }

    // Network failures (other than a missing file) are retried later; anything else is reported
    private fun isServerUnavailable(it: Throwable?) = when {
        it is IOException && it !is FileNotFoundException -> true
        else -> {
            // Reporting happens inside the check, so each call for a non-network error sends a
            // Crashlytics record. A null throwable returns false and records nothing.
            it?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            false
        }
    }

    private fun saveLastReportTime(currentDateTime: Date) {
        // Resetting navigation launches with the report time makes the next report count launches
        // from 0.
        settingsBuilder.setNavigationLaunches(0)
        settingsBuilder.setLastReportTime(currentDateTime.formatWithPattern("yyyy.MM.dd HH:mm:ss"))
        settingsBuilder.apply()
    }

    /**
     * When settings.canUploadOverNetwork() is false, the full image is skipped and the chain
     * continues with a plain true value, so only the thumbnail is sent. In both cases the action
     * row is deleted once the thumbnail succeeds.
     */
    private fun uploadAttachment(attachmentAction: AttachmentActionEntity) {

        (if (settings.canUploadOverNetwork()) uploadFullImage(attachmentAction) else Single.just(true))
                .flatMap {
                    // A null comment or visualName becomes an empty string, and a null date
                    // becomes the current time. The thumbnail is read from the image path plus
                    // "_thumb".
                    orderPhotoHttpHelper.uploadThumbImage(attachmentAction.orderReference, attachmentAction.comment
                            ?: "",
                            attachName = attachmentAction.visualName
                                    ?: "", visualName = attachmentAction.visualName
                            ?: "", date = attachmentAction.date ?: Date(),
                            file = File("${attachmentAction.name}_thumb"))
                }
                .subscribe(
                        {
                            onBackOnline()
                            mxDb.attachmentActionDao().delete(attachmentAction)
                        }, {
                    if (isServerUnavailable(it)) {
                        "      Server unavailable. Adding event to offline queue: Photo attachment, Order ${attachmentAction.orderReference}, name ${attachmentAction.name}".logEvent(attachmentAction.logTag())
                        incrementResendQueue()
                        // Unlike the message path, this retry captures this one action, so it is
                        // resent even if the row has since left the pending list.
                        scheduleRetry(Runnable { uploadAttachment(attachmentAction) })
                        it.message?.let { message -> logError(message, "Sender Service:", it) }
                    } else {
                        "      Sending update from offline queue: Photo attachment, Order ${attachmentAction.orderReference}, name ${attachmentAction.name}".logEvent(attachmentAction.logTag())
                        mxDb.attachmentActionDao().delete(attachmentAction)
                    }
                })
    }


    private fun uploadComment(commentAction: CommentAttachmentActionEntity) {
        // A success or a non-network error both remove the queued row. Only a network error keeps
        // it for a retry.
        orderPhotoHttpHelper.updateComment(commentAction.orderReference, commentAction.name, commentAction.comment)
                .subscribe(
                        {
                            onBackOnline()
                            mxDb.commentActionDao().delete(commentAction)
                        }, {
                    if (isServerUnavailable(it)) {
                        "      Server unavailable. Adding event to offline queue: Comments ${commentAction.comment}  Order: ${commentAction.orderReference}".logEvent(commentAction.logTag())
                        incrementResendQueue()
                        scheduleRetry(Runnable { uploadComment(commentAction) })
                        it.message?.let { message -> logError(message, "Sender Service:", it) }
                    } else {
                        "      Sending update from offline queue: Comments ${commentAction.comment}  Order: ${commentAction.orderReference}".logEvent(commentAction.logTag())
                        mxDb.commentActionDao().delete(commentAction)
                    }

                }
                )
    }

    @SuppressLint("CheckResult")
    private fun sendDriverReport(driverReport: DriverReport) {
        // The report goes out only when minutesBetween gives at least 30 for the stored last
        // report time, so a result of 29 skips and 30 sends.
        val currentDateTime = Calendar.getInstance().time
        val diff = currentDateTime.minutesBetween(settings.lastReportTime)

        if (diff >= 30) {
            httpClient.sendDriverAppReport(driverReport)
                    .subscribe(
                            {
                                "$it".logVerbose(logTag())
                                // A false reply leaves lastReportTime untouched, so the next
                                // scheduled run tries again.
                                if (it) saveLastReportTime(currentDateTime)
                            }, {
                        if (isServerUnavailable(it)) {
                            "      Server unavailable. Adding event to offline queue: Driver app usage report".logEvent(logTag())
                            // A network error neither saves the time nor counts toward the resend
                            // queue. The retry goes through driverReportTask and passes the same
                            // 30-minute check.
                            scheduleRetry(driverReportTask)
                        } else {
                            "      Sending update from offline queue: Driver app usage report".logEvent(logTag())
                            // Any other error is treated as a finished report, so no new report is
                            // sent for another 30 minutes.
                            saveLastReportTime(currentDateTime)
                        }
                        logError("sendTelemetryError", "Sender Service:", it)
                    }
                    )
        }
    }

    @SuppressLint("CheckResult")
    private fun sendOrderActions(orderActions: List<OrderActionRecord>) {
        // All pending actions go in one request, so a success deletes them together and one
        // failure decides the fate of the whole batch.
        httpClient.sendOrderActions(orderActions)
                .subscribe({
                    deleteOrderActions(orderActions)
                    onBackOnline()
                }, {
            // orderActions.first() and orderActions.last() throw on an empty list, so this catch
            // keeps the original send error logged instead of letting the error handler itself fail.
            try {
                if (isServerUnavailable(it)) {
                    "      Server unavailable. Adding event to offline queue: Status ${orderActions.first().orderActionEntity.action.actionName}   ${orderActions.last().orderActionEntity.orderReference}".logEvent(logTag())
                    incrementResendQueue()
                    // The retry runs orderActionsTask, which sends whatever pendingOrderActions
                    // holds by then. If the executor is already shut down, the rejection is thrown
                    // here and lands in the catch below.
                    executor.schedule(orderActionsTask, 10, TimeUnit.SECONDS)
                } else {
                    "      Sending update from offline queue: Status ${orderActions.first().orderActionEntity.action.actionName}   ${orderActions.last().orderActionEntity.orderReference}".logEvent(logTag())
                    // A non-network error removes the whole batch from the database.
                    deleteOrderActions(orderActions)
                }
                logError("sendOrderError", "Sender Service:", it)
            } catch (e: Exception) {
                logError("sendOrderError", "Sender Service:", it)
            }
        }
                )
    }

    @SuppressLint("CheckResult")
    private fun sendTelemetry(telemetry: List<TelemetryRecord>) {
        if (telemetry.isNotEmpty()) {
            httpClient.sendTelemetry(telemetry)
                    .subscribe({
                        "$it".logVerbose(logTag())
                        // Only a true reply marks the connection online and deletes the sent rows.
                        // A false reply keeps the rows for the next periodic run.
                        if (it) {
                            connectionManager.updateOnlineState(true)
                            mxDb.telemetryDao().delete(telemetry)
                        }
                    }, {
                // A network error keeps the rows, and telemetryTask reads them again on its next
                // run. Any other error deletes them.
                if (!isServerUnavailable(it)) {
                    "      Sending update from offline queue: GPS points".logEvent(logTag())
                    mxDb.telemetryDao().delete(telemetry)
                }
                "      Server unavailable. Adding event to offline queue: GPS points".logEvent(logTag())
                logError("sendTelemetryError", "Sender Service:", it)
            }
                    )
        }
    }

    private fun uploadFullImage(attachmentAction: AttachmentActionEntity): Single<AttachmentEntity> {
        val file = File(attachmentAction.name)
        // Compression runs as soon as this method is called, before the returned Single is
        // subscribed, so every retry compresses the file again.
        photoUtils.compressImage(file, settings.imageQualityLimits)
        return orderPhotoHttpHelper.uploadFullImage(attachmentAction.orderReference, attachmentAction.comment
                ?: "",
                attachName = attachmentAction.visualName ?: "", visualName = attachmentAction.visualName
                ?: "", date = attachmentAction.date ?: Date(),
                file = file)
    }

    override fun onBind(intent: Intent): IBinder? {
        // The super call lets LifecycleService dispatch its lifecycle event. The returned Binder
        // exposes no methods to clients.
        super.onBind(intent)
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        // Only the order-action source goes through nonEmptyList(). The attachment and comment
        // sources schedule their tasks on every emission, and an empty list makes their task do
        // nothing.
        mxDb.orderActionDao().getAllOrderActions().nonEmptyList().observe(this, androidx.lifecycle.Observer {
            pendingOrderActions = it
            // The zero delay hands the send to an executor thread, keeping database and network
            // work off the main thread on which LiveData delivers.
            executor.schedule(orderActionsTask, 0, TimeUnit.MILLISECONDS)
        })
        mxDb.attachmentActionDao().getAllAttachmentsAction().observe(this, androidx.lifecycle.Observer {
            pendingAttachmentActions = it
            executor.schedule(attachmentActionsTask, 0, TimeUnit.MILLISECONDS)
        })
        mxDb.commentActionDao().getAllComments().observe(this, androidx.lifecycle.Observer {
            pendingCommentActions = it
            executor.schedule(commentActionsTask, 0, TimeUnit.MILLISECONDS)
        })

        // Attachment requests are handled on the io scheduler. An error is only logged, and it
        // ends this subscription.
        compositeDisposable.add(requestManager.attachMessages
                .subscribeOn(Schedulers.io())
                .subscribe({
                    uploadAttachmentMessage(it)
                }, {
                    it.message?.logMessage(logTag())
                }))


        // The interval is in seconds. For example, a setting of 60 sends telemetry first after 5
        // s, then at 65 s, 125 s and so on. An exception thrown out of a fixed-rate task stops all
        // of that task's later runs.
        val sendInterval = settings.getLocationSendInterval().toLong()
        executor.scheduleAtFixedRate(telemetryTask, 5, sendInterval, TimeUnit.SECONDS)
        // The driver report fires at once and then every 30 minutes. The status log starts after 5
        // minutes and then repeats every 30 minutes.
        executor.scheduleAtFixedRate(driverReportTask, 0, 30, TimeUnit.MINUTES)
        executor.scheduleAtFixedRate(regularStatusTask, 5, 30, TimeUnit.MINUTES)

    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        // shutdownNow interrupts running tasks and drops every pending retry and periodic run,
        // while unsent rows stay in the database.
        executor.shutdownNow()
    }
}
