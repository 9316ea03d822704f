/*
 * Posts notifications while the whole app is in the background. Constructing it registers it with
 * the process lifecycle, so ON_STOP subscribes to the jobs provider's state stream and ON_START
 * disposes that subscription. The backgrounded flag follows the same two events. Every
 * notification opens MainActivity and uses id 0, so each one replaces the one before.
 */
package com.dalmerio.mc.client.android.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import io.reactivex.disposables.Disposable

class NotificationHelper(
        private val jobsProvider: JobsProvider,
        private val context: Context
) : LifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private var subscription: Disposable? = null

    var backgrounded = false
        private set

    private fun showNotification(title: String, content: String? = null) {
        val notification: Notification = NotificationCompat.Builder(context, "default")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .apply {
                    content?.let { setContentText(it) }
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_INFO)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Request code 0 means every notification reuses the same pending intent,
                    // which is made immutable.
                    setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                }.build()

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        mNotificationManager.notify(/*notificationId*/0, notification)
        logVerbose("      Schedule updated in background notification received", logTag())
    }

    /**
     * Shown whenever called, whether or not the app is in the background.
     */
    fun notifyUserAlreadyLoggedIn() {
        val title = context.getString(R.string.fail_user_already_logged_in_title)
        val message = context.getString(R.string.fail_user_already_logged_in)

        showNotification(title, message)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        backgrounded = true

        // Each emitted value is destructured into an updated flag and optional text; only updated
        // values that carry text produce a notification, with that text as its title.
        subscription = jobsProvider.stateSubject.subscribe { (updated: Boolean, content: String?) ->
            if (updated) {
                content?.let { showNotification(it) }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        backgrounded = false
        // The disposed reference is kept and is only overwritten on the next ON_STOP.
        subscription?.dispose()
    }
}
