/*
 * Turns each push message that has a notification payload into a local notification that opens
 * MainActivity. It builds a bare Notification by hand and fills in the title, text, sound, icon
 * and tap intent. On Android 8+ it registers the channel and rebuilds the notification through
 * Notification.Builder to attach that channel id, then posts it under NOTIFICATION_ID.
 */
package com.telmefen.abcleaner.services

import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import app.dispatch.NotificationUtils
import core.CleanerItem
import com.telmefen.abcleaner.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Every push is labelled with the HealthScore item, whose name travels in the intent
        // extras.
        val threat: CleanerItem = CleanerItem.HealthScore
        val title: String
        val body: String
        val data = message.notification
        // Data-only messages have no notification part, so nothing is posted for them.
        if (data != null) {
            /// normalize title and body
            title = data.title ?: ""
            body = data.body ?: ""

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            //for API26+, register channels
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // prepare() runs before channel() is read, here and again for the channel id
                // below. Creating a channel whose id already exists does not add a second one.
                NotificationUtils.prepare()
                notificationManager.createNotificationChannel(NotificationUtils.channel())
            }

            //configure basic stuff
            val resultIntent = Intent(this, MainActivity::class.java)
            resultIntent.putExtra("threat_name", threat.name)
            resultIntent.putExtra("origin", "origin_fcm")
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // FLAG_IMMUTABLE exists only from API 23. UPDATE_CURRENT lets each new push refresh
            // the extras of the pending intent kept under request code 102.
            val pendingIntentFlags: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            val contentIntent = PendingIntent.getActivity(
                this, 102, resultIntent, pendingIntentFlags
            )
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification = Notification()
            notification.`when` = System.currentTimeMillis()
            notification.audioStreamType = -1
            notification.extras.putCharSequence(Notification.EXTRA_TITLE, title)
            notification.extras.putCharSequence(Notification.EXTRA_TEXT, body)
            // Auto-cancel removes the notification once the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            notification.sound = defaultSoundUri
            notification.audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            // small icon drawable resource
            notification.icon = 2131231285
            notification.contentIntent = contentIntent
            // Made without its builder, the notification has no channel (API 26+): the builder
            // adopts it to set the channel, then it is posted.
            val posted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder.recoverBuilder(this, notification).setChannelId(NotificationUtils.channel().id).build()
            } else {
                notification
            }
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, posted)
        }
    }

    companion object {
        /** The id of the push-message notification (a new message replaces the last one). */
        const val NOTIFICATION_ID = 102
    }
}
