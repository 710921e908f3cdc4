package app.monitor

import android.os.Binder
import com.telmefen.abcleaner.services.NotificationManagerService

/** The local binder of [NotificationManagerService]: an in-app client gets the service itself. */
class NotificationBinder(val service: NotificationManagerService) : Binder()
