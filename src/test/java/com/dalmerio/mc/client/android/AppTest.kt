package com.dalmerio.mc.client.android

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.service.CoreForegroundService
import com.dalmerio.mc.client.android.service.LogsStatusService
import com.dalmerio.mc.client.android.service.SenderService
import com.dalmerio.mc.client.android.service.websocket.WebSocketService
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.DispatchServer

/** Base of the job tests: the app against the stand-in dispatch server, launched from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: DispatchServer
    protected lateinit var controller: ActivityController<MainActivity>
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    protected val activity get() = controller.get()

    @Before
    fun startServer() {
        server = DispatchServer.start()
        prefs.edit().putString("app.host", server.host()).putString("app.port", server.port().toString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The app's sounds (res/raw) play through Robolectric's media player, which needs to know their length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Storage is emulated, as on phones: the app keeps photos under filesDir, which its FileProvider shares.
        ShadowEnvironment.setIsExternalStorageEmulated(true)
    }

    @After
    fun stopServer() {
        services.reversed().forEach { it.destroy() }
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.close()
        // Picasso keeps one instance, with its threads, per process: the next test's app starts without it, as a new process.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.run {
            (get(null) as Picasso?)?.let { set(null, null); it.shutdown() }
        }
    }

    protected val services = mutableListOf<ServiceController<out Service>>()

    /** The running service of the type, among those the test started. */
    protected inline fun <reified T : Service> service(): T = services.map { it.get() }.filterIsInstance<T>().single()

    /** Reads the app's database through a connection of the test's own, closed afterwards. */
    protected fun <T> stored(read: MxDb.() -> T): T {
        val db = Room.databaseBuilder(app, MxDb::class.java, "mx-room-db").allowMainThreadQueries().build()
        try {
            return db.read()
        } finally {
            db.close()
        }
    }

    /**
     * Robolectric records the services the app starts and binds but runs none: runs the core service that login asked
     * for, as the system does, then creates the services it binds (sender, web socket, status log), as BIND_AUTO_CREATE would.
     */
    protected fun startServices(beforeBound: () -> Unit = {}) {
        val started = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == CoreForegroundService::class.java.name }
        while (shadowOf(app).nextStoppedService != null) Unit
        listOf(SenderService::class.java, WebSocketService::class.java, LogsStatusService::class.java).forEach {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, it), ComponentName(app, it), Binder())
        }
        services += Robolectric.buildService(CoreForegroundService::class.java, started).create().startCommand(0, 1)
        beforeBound()
        generateSequence { shadowOf(app).nextStartedService }.toList().forEach {
            @Suppress("UNCHECKED_CAST")
            services += Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().bind()
        }
        idle()
    }

    /** Restarts the stand-in server on its data file changed as given (before the app starts), and points the app at it. */
    protected fun restartServer(change: (JsonObject) -> Unit) {
        server.close()
        val data = JsonParser.parseString(DispatchServer::class.java.getResource("/stubserver/data.json")!!.readText()).asJsonObject
        change(data)
        server = DispatchServer.start(data.toString().byteInputStream())
        prefs.edit().putString("app.host", server.host()).putString("app.port", server.port().toString()).commit()
    }

    /** The demo account of the server's data file. */
    protected fun account(data: JsonObject): JsonObject = data.getAsJsonArray("accounts")[0].asJsonObject

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * Runs the main looper until the condition holds, giving background threads time to post their work. The default
     * wait outlasts the app's own delays (SenderService retries a failed send after 10 s) with room for a busy machine.
     */
    protected fun waitUntil(what: String, timeoutMs: Long = WAIT_MS, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

    protected val currentDestination get() = navHost.navController.currentDestination?.id

    protected val currentFragment: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    protected fun <T : View> view(id: Int): T = currentFragment!!.requireView().findViewById<T>(id)!!

    protected fun text(id: Int) = view<TextView>(id).text.toString()

    protected fun type(id: Int, value: String) = view<TextView>(id).setText(value)

    protected fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Launches the app and logs in through the account and login screens, as a driver would; ends on the run list. */
    protected fun login(account: String = "demo", login: String = "driver", password: String = "secret"): MainActivity {
        launch()
        waitUntil("account screen") { currentDestination == R.id.accountScreenFragment && currentFragment?.view != null }
        type(R.id.edit_account, account)
        click(R.id.next_button)
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        type(R.id.edit_username, login)
        type(R.id.edit_password, password)
        click(R.id.button_log_in)
        waitUntil("run list") { currentDestination == R.id.runListScreenFragment }
        return activity
    }

    companion object {
        const val WAIT_MS = 30_000L
    }
}
