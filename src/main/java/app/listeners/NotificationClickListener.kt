/*
 * Click handler for the notification activity: it records a large or small click event, opens the
 * main activity in a fresh task carrying the threat name, an origin and notification id 1000,
 * cancels the notification with that id and finishes itself.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.activities.NotificationActivity
import io.appmetrica.analytics.AppMetrica
import androidx.core.app.NotificationManagerCompat

class NotificationClickListener(private val isLarge: Boolean, private val activity: NotificationActivity, private val origin: String) : View.OnClickListener {

    override fun onClick(v: View) = with(activity) {
        if (isLarge) AppMetrica.reportEvent("push_click_large")
        else AppMetrica.reportEvent("push_click_small")

        val mainActivityIntent = Intent(this@with, MainActivity::class.java)
        mainActivityIntent.putExtra("threat_name", threat.name)
        mainActivityIntent.putExtra("origin", "origin_activity_push")
        mainActivityIntent.putExtra("notification_id", 1000)
        // A non-empty origin overrides the default origin set above, since a later putExtra with
        // the same key replaces the value.
        if (origin.isNotEmpty()) mainActivityIntent.putExtra("origin", origin)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        NotificationManagerCompat.from(this@with).cancel(1000)
        startActivity(mainActivityIntent)
        finish()

    }

}
