/*
 * Robolectric tests that log in against the stub server, start the background services and check
 * what they do through three records: the server's own log, the Room database and the shared
 * preferences. Location fixes are fed in by fix through the shadow LocationManager. The db helper
 * runs database blocks one at a time on a single worker thread, using the database that
 * SenderService holds. queued counts the rows still waiting in the two outbox tables, and logged
 * collects logback messages. The mock accessor reaches the HTTP side of the stub server, so tests
 * can cut the network and read the paths that were called.
 */
package com.dalmerio.mc.client.android.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import com.dalmerio.mc.client.android.MyFirebaseMessagingService
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.service.CoreForegroundService
import com.dalmerio.mc.client.android.service.SenderService
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.startup.InitializationProvider
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipInputStream
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.slf4j.LoggerFactory
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.util.ContextInitializer
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import stubserver.DispatchServer

/** Tracking, outbox, web socket, log upload, status log and push: the services that login starts, against the stub server. */
class BackgroundJobsTest : AppTest() {
    /**
     * A single thread, so each db block runs off the main thread and in the order it was
     * submitted. stopWorker shuts it down after each test.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /** The stub server's HTTP side, to cut the network and to see the paths called. */
    private val mock get() = DispatchServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer
    /**
     * Every notification posted through the app's NotificationManager, as the shadow records them.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun stopWorker() = worker.shutdown()

    @Test
    fun trackingRunsInForegroundAndStoresFixesNoMoreOftenThanSaveInterval() {
        // The test treats this as a one-second save interval: fix 2 arrives at once and must not
        // be stored, while fix 3 comes after the 1100 ms sleep and must be.
        prefs.edit().putString("loc.save", "1").commit()
        loginWithRuns()
        startServices()
        val core = service<CoreForegroundService>()
        // The shadow keeps the id and the notification of the last startForeground call, which
        // proves the service runs in the foreground.
        assertEquals(5541, shadowOf(core).lastForegroundNotificationId)
        assertEquals("default", shadowOf(core).lastForegroundNotification.channelId)
        // A fix counts whether it is still in the local table or already sent to the server, so
        // the count does not depend on when the outbox runs.
        val stored = { db { telemetryDao().getAllSync().size } + server.telemetryCount() }
        fix(1, 10.0, 20.0)
        fix(2, 10.5, 20.5)
        // This waits until the provider has the second fix, so the count checked below is about
        // the save interval and not about a delivery delay.
        waitUntil("second fix") { core.locationProvider.lastLocation?.latitude == 10.5 }
        Thread.sleep(1100)
        assertEquals("a fix within the save interval is not stored", 1, stored())
        fix(3, 11.0, 21.0)
        waitUntil("fix after the interval stored") { stored() == 2 }
    }

    @Test
    fun outboxSendsActionsAttachmentsCommentsTelemetryAndReport() {
        // loc.send is set before login. With a single fix, the check below expects the server to
        // count one telemetry record and the local table to be empty.
        prefs.edit().putString("loc.send", "1").commit()
        loginWithRuns()
        startServices()
        val photo = photo("full.jpg")
        db { orderActionDao().insert(action("a1", "ORD-101")) }
        // The attachment action points at the photo file. photo() also wrote a second file with
        // _thumb appended, and the check below expects both to reach the server.
        db { attachmentActionDao().insert(AttachmentActionEntity("ORD-101", photo.path, "photo-1", false, "c1", Date(), null)) }
        fix(1, 10.0, 20.0)
        waitUntil("action applied") { server.orderStatus("ORD-101") == "PICKUP_ON_MOVE" }
        waitUntil("photo and thumbnail uploaded") { server.attachments().any { it.reference() == "photo-1" && it.fullBytes() > 0 && it.thumbBytes() > 0 } }
        // The comment change is inserted only after the upload, so it refers to an attachment the
        // server already holds. single() then requires that the server holds exactly one
        // attachment.
        db { commentActionDao().insert(CommentAttachmentActionEntity("ORD-101", photo.name, "c2")) }
        waitUntil("comment updated") { server.attachments().single().comment() == "c2" }
        waitUntil("telemetry sent") { server.telemetryCount() == 1 && db { telemetryDao().getAllSync().isEmpty() } }
        // Exactly one driver report is expected, checked once the waits above have passed.
        assertEquals("driver report sent on start", 1, server.reports().size)
        // Both outbox tables must end up empty.
        waitUntil("queues emptied") { queued() == 0 }
    }

    @Test
    fun outboxKeepsRowsOnNetworkErrorAndDropsRejectedOnes() {
        loginWithRuns()
        startServices()
        // The original dispatcher is kept so that normal answers can be restored below.
        val dispatcher = mock.dispatcher
        mock.dispatcher = object : Dispatcher() {
            // Every request is cut at connect. The app sees this as a network error, not as a
            // rejection, so the row must stay.
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        }
        db { orderActionDao().insert(action("a1", "ORD-101")) }
        // The RESEND_QUEUE preference goes above zero once a send has been tried and has failed.
        waitUntil("failure counted") { prefs.getInt("RESEND_QUEUE", 0) > 0 }
        assertEquals("row kept", 1, queued())
        mock.dispatcher = dispatcher
        waitUntil("retried") { server.orderStatus("ORD-101") == "PICKUP_ON_MOVE" && queued() == 0 }
        // Once sending succeeds again, RESEND_TIME is left empty.
        assertEquals("back online", "", prefs.getString("RESEND_TIME", ""))

        // Rejections drop the row: an action the server answers success=false, a photo of an order it doesn't know (404, reported).
        val reported = FirebaseCrashlytics.getInstance().recordedExceptions.size
        db { orderActionDao().insert(action("a2", "ORD-999")) }
        db { attachmentActionDao().insert(AttachmentActionEntity("ORD-999", photo("x.jpg").path, "photo-9", false, "", Date(), null)) }
        // Both rows must be gone and the server must have seen a2. This shows the queue emptied
        // because requests were answered, not because they were skipped.
        waitUntil("rejected rows dropped") { queued() == 0 && server.actions().any { it.get("uid").asString == "a2" } }
        // Exactly one new recorded exception is expected across both rejections.
        assertEquals(reported + 1, FirebaseCrashlytics.getInstance().recordedExceptions.size)
    }

    @Test
    fun webSocketAuthenticatesThenReloadsRunsAndUploadsRequestedPhoto() {
        loginWithRuns()
        startServices()
        // The socket must be authenticated first, so the change of runs reaches the app over an
        // open connection.
        waitUntil("socket authenticated") { server.socketConnected("driver") }
        // The second run is removed on the server. The reload passes only if ORD-201 is gone and
        // ORD-101 is still there.
        server.changeRuns("driver") { it.remove(1) }
        waitUntil("runs reloaded") { db { orderDao().getAllOrdersSync() }.map { it.reference }.let { "ORD-201" !in it && "ORD-101" in it } }
        val photo = photo("asked.jpg")
        // The photo exists only on the device. The server's request below names it by its
        // reference, photo-2.
        db { attachmentDao().insert(AttachmentEntity("ORD-101", photo.path, "photo-2", true, "", Date(), null)) }
        server.sendAttachRequest("driver", "ORD-101", "photo-2")
        // Only the full image is checked for this requested upload.
        waitUntil("full image uploaded") { server.attachments().any { it.reference() == "photo-2" && it.fullBytes() > 0 } }
    }

    @Test
    fun terminatedMessageLogsOutWithNotificationInBackground() {
        // The system installs the manifest's providers before the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        loginWithRuns()
        startServices()
        waitUntil("socket authenticated") { server.socketConnected("driver") }
        // The activity is paused and stopped so the app is in the background when the message
        // arrives. idleFor then runs one second of work posted to the main looper.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.sendTerminated("driver")
        // The stop is seen in the shadow application's record of services that were stopped.
        waitUntil("core service stopped") { shadowOf(app).nextStoppedService?.component?.className == CoreForegroundService::class.java.name }
        waitUntil("notification") { notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.fail_user_already_logged_in_title) } }
        // The activity comes back to the foreground, which is where the screen checks below take
        // place.
        controller.start().resume()
        // Back through the account screen (the stored account goes on to login), with the "already logged in" dialog.
        waitUntil("back on the login screen") { currentDestination == R.id.loginScreenFragment }
        // The dialog is looked up by its fragment tag, _dialog.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("_dialog") != null)
    }

    @Test
    fun logRequestUploadsZippedLogsToUpdateHost() {
        // The app's data folder stands where a device keeps it (ANDROID_DATA is set for the test JVM), and its log is
        // configured for this app, as at a process start.
        val deviceData = File(Environment.getDataDirectory(), "data/${app.packageName}").toPath()
        // The parent folders are created first, and any earlier link is removed before a fresh one
        // is made.
        Files.createDirectories(deviceData.parent)
        Files.deleteIfExists(deviceData)
        // The device-style path becomes a symbolic link to the folder that Robolectric uses for
        // the app's files.
        Files.createSymbolicLink(deviceData, app.filesDir.parentFile!!.toPath())
        (LoggerFactory.getILoggerFactory() as LoggerContext).run { reset(); ContextInitializer(this).autoConfig() }
        // The update host points at the stub server's /updates/ path, which the request check
        // below looks for.
        prefs.edit().putString("update.host", "http://${server.host()}:${server.port()}/updates/").commit()
        loginWithRuns()
        startServices()
        waitUntil("socket authenticated") { server.socketConnected("driver") }
        // The requested day appears in the zip file name expected below.
        server.sendLogRequest("driver", LocalDate.of(2026, 3, 4))
        waitUntil("logs uploaded") { server.logs().isNotEmpty() }
        assertEquals("demo-driver-2026-03-04-logs.zip", server.logs().single().fileName())
        // With a zero timeout, takeRequest returns null once no recorded request is left, which
        // ends the sequence. any stops at the first matching path.
        assertTrue(generateSequence { mock.takeRequest(0, TimeUnit.SECONDS) }.any { it.path!!.startsWith("/updates/ms/logs?token=") })
        val zip = ZipInputStream(server.logs().single().content().inputStream())
        // The first zip entry must be app.log. readBytes then reads only that entry's content.
        assertEquals("app.log", zip.nextEntry!!.name)
        // This line comes from the login click before the upload, so it shows the app's own
        // logging reached the uploaded file.
        assertTrue("the app's own log lines", zip.readBytes().decodeToString().contains("Click at - button_log_in"))
    }

    /** The messages that the logger and those below it write from now on. */
    private fun logged(name: String) = CopyOnWriteArrayList<String>().also { lines ->
        (LoggerFactory.getLogger(name) as Logger).addAppender(object : AppenderBase<ILoggingEvent>() {
            // A CopyOnWriteArrayList is used because app threads append to it while the test reads
            // it.
            override fun append(event: ILoggingEvent) { lines += event.formattedMessage }
        }.apply { start() })
    }

    @Test
    fun logRequestWithoutALogsFolderUploadsNothingAndKeepsTheSocket() {
        // The root logger is used so that lines from every logger are captured.
        val lines = logged(Logger.ROOT_LOGGER_NAME)
        // The device data path is removed if it exists, so the app finds no data folder at that
        // path.
        Files.deleteIfExists(File(Environment.getDataDirectory(), "data/${app.packageName}").toPath())
        loginWithRuns()
        startServices()
        waitUntil("socket authenticated") { server.socketConnected("driver") }
        server.sendLogRequest("driver", LocalDate.of(2026, 3, 4))
        waitUntil("request received") { lines.any { "Log upload request received" in it } }
        // A fixed half second gives any failure time to be logged. After that, no Connection
        // failure line is taken to mean the socket stayed open. The assertion message lists the
        // failing lines.
        Thread.sleep(500)
        assertTrue(lines.filter { "Connection failure" in it }.toString(), lines.none { "Connection failure" in it })
        assertTrue(server.logs().isEmpty())
    }

    @Test
    fun statusLogWritesLocationAndOrderCounts() {
        // Only the CurrentStatus logger and the loggers below it are captured.
        val lines = logged("CurrentStatus")
        loginWithRuns()
        startServices {
            fix(1, 55.5, 37.5)
            waitUntil("fix") { service<CoreForegroundService>().locationProvider.lastLocation != null }
        }
        // At least three lines must be logged. The checks below compare whole lines exactly, with
        // longitude written before latitude.
        waitUntil("status logged") { lines.size >= 3 }
        assertTrue(lines.toString(), "Geo position: Longitude 37.5 Latitude 55.5" in lines)
        // The expected job count is read from the database at the time of the check.
        assertTrue(lines.toString(), "Number of jobs for the current day: ${db { orderDao().getAllOrdersSync().size }}" in lines)
    }

    @Test
    fun pushWithNotificationPayloadShowsNotificationOpeningMainActivity() {
        launch()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Resolving the messaging intent shows which service the manifest declares for it.
        val name = app.packageManager.resolveService(push, 0)!!.serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, name)
        // A message with only a data extra must post nothing.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent(push).putExtra("data", "x")).create().startCommand(0, 1)
        assertTrue("data-only message shows nothing", notifications.isEmpty())
        // A message with a title extra must post exactly one notification, on the default channel.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent(push).putExtra("notification.title", "New run"))
            .create().startCommand(0, 2)
        val shown = notifications.single()
        assertEquals("default", shown.channelId)
        assertEquals("New run", shown.extras.getString(Notification.EXTRA_TITLE))
        // The shadow of the content intent holds the intent it wraps, which must target
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    /** A fix from the host's GPS; n spaces the fixes' clock so the host hands each one on. */
    private fun fix(n: Int, latitude: Double, longitude: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            // Each fix is set n × 10 s ahead of the elapsed clock, so a higher n is always newer.
            // For example, n = 2 is 20 s ahead.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + n * 10_000_000_000L
        })

    private fun action(uid: String, order: String) =
        OrderActionEntity(uid, Date(), order, OrderActionName.PICKUP_ON_MOVE_ACTION, "drv-1", emptyMap(), emptyMap(), 0.0)

    /** A photo and its thumbnail, as the camera screens leave them. */
    private fun photo(name: String) = File(app.filesDir, name).apply {
        // Any content that is not empty will do, since the checks only look for sizes above zero.
        writeBytes(ByteArray(2048) { it.toByte() })
        File("${path}_thumb").writeBytes(ByteArray(512))
    }

    /** Logs in and waits until the run list shows the server's runs, so they are stored. */
    private fun loginWithRuns() {
        login()
        // The run-number view appears only once the run list has been drawn.
        waitUntil("runs shown") { activity.findViewById<android.view.View>(R.id.text_run_number) != null }
    }

    /** The app's database, used off the main thread as the app does. */
    private fun <T> db(block: MxDb.() -> T): T = worker.submit(Callable { service<SenderService>().mxDb.block() }).get()

    /**
     * Raw SQL counts the rows in the action and attachment outbox tables. Comment rows are not
     * counted.
     */
    private fun queued() = listOf("OrderActionEntity", "AttachmentActionEntity").sumOf { table ->
        db { openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) } }
    }
}
