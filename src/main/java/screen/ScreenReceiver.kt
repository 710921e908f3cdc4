package screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telmefen.abcleaner.services.ForegroundAbService

/**
 * Screen on/off receiver registered by the foreground service. When the screen comes on, the
 * service posts its quick-access panel again, so the panel shows the current state of each area.
 */
class ScreenReceiver(private val service: ForegroundAbService, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            service.startForegroundNotification()
        }
    }
}
