/*
 * Turns incoming push messages that carry a notification payload into a system notification, and
 * ignores those that do not. Tapping the notification opens MainActivity through a one-shot,
 * immutable PendingIntent.
 */
package com.dalmerio.mc.client.android

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.activity.MainActivity

class MyFirebaseMessagingService: FirebaseMessagingService() {

    private val channelId = "default"
    private fun showNotification(message: RemoteMessage.Notification) {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP brings an existing MainActivity to the front and clears the activities
            // above it, instead of stacking another copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setChannelId(channelId)
            .build()
        val notificationManager = NotificationManagerCompat.from(this)
        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(1, notification)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages have a null notification, so nothing is shown for them.
        remoteMessage.notification?.let(::showNotification)
    }
}
