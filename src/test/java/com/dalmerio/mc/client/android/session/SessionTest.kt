package com.dalmerio.mc.client.android.session

import android.content.Intent
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.service.CoreForegroundService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** Helpers of the start, login, settings, menu and session tests: the app's dialogs, pull to refresh, the server's data. */
abstract class SessionTest : AppTest() {
    private fun dialogs(fragments: FragmentManager): List<BaseDialog> = fragments.fragments.flatMap {
        (if (it is BaseDialog && it.isAdded && it.view != null) listOf(it) else emptyList()) + dialogs(it.childFragmentManager)
    }

    private fun headline(dialog: BaseDialog) = dialog.requireView().findViewById<TextView>(R.id.dialog_subtitle).text.toString()

    /** Headlines of the app's dialogs now showing. (On a host with an su binary, RootBeer's warning is always among them.) */
    private fun dialogTexts() = dialogs(activity.supportFragmentManager).map(::headline)

    protected fun waitForDialog(@StringRes text: Int, timeoutMs: Long = WAIT_MS) =
        waitUntil("dialog '${app.getString(text)}'", timeoutMs) { app.getString(text) in dialogTexts() }

    /** Presses a button of the dialog showing the given text. */
    protected fun clickDialog(@StringRes text: Int, button: Int = R.id.button_action) {
        dialogs(activity.supportFragmentManager).last { headline(it) == app.getString(text) }
            .requireView().findViewById<TextView>(button).performClick()
        idle()
    }

    /** Pulls the run list down, as a driver does to reload it. */
    protected fun pullToRefresh() {
        val layout = view<SwipeRefreshLayout>(R.id.layoutRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** HTTP status of GET meta/session with the given session key, asked straight of the server. */
    protected fun sessionStatus(key: String): Int = OkHttpClient().newCall(Request.Builder()
        .url("http://${server.host()}:${server.port()}/api/rest/v5/meta/session").header("X-Auth-Token", key).build())
        .execute().use { it.code }

    /** The service intents the app started or stopped since the last call, by class name. */
    protected fun startedServices() = drain { shadowOf(app).nextStartedService }
    protected fun stoppedServices() = drain { shadowOf(app).nextStoppedService }
    private fun drain(next: () -> Intent?) = generateSequence(next).map { it.component!!.className }.toList()

    protected val coreService: String = CoreForegroundService::class.java.name
}
