package com.dalmerio.mc.client.android

import android.Manifest
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.close()
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /** Runs the main looper until the condition holds, giving background threads time to post their work. */
    protected fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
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
}
