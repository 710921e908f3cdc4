package app.dispatch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.app.AbCleanerApp

/**
 * The channel of push (FCM) notifications (API 26+): prepare() builds it once, channel() gives
 * it for NotificationManager.createNotificationChannel and the notification's channel id.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationUtils {

    const val CHANNEL_ID = "com.telmefen.cleaner.push"

    private var channel: NotificationChannel? = null

    fun prepare() {
        if (channel == null) {
            channel = NotificationChannel(
                CHANNEL_ID, AbCleanerApp.instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH
            )
        }
    }

    fun channel(): NotificationChannel {
        prepare()
        return channel!!
    }
}
