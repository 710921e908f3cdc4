/*
 * Builds and posts the app's notifications and schedules its reminder alarm. The quick-access
 * panel is a low-importance, ongoing RemoteViews notification with four buttons. Each button is
 * visible only while its CleanerItem is unresolved, and each opens MainActivity with that item's
 * name. The reminder alarm fires AlarmReceiver at the next hour in REMINDER_HOURS. The alert
 * notification renders one CleanerItem variant in a collapsed and an expanded layout and loads its
 * images with Glide. start ties these together: it starts ForegroundAbService when the panel
 * preference is on, and it always schedules the next reminder.
 */
package app.monitor

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import app.util.AppSettings
import core.CleanerItem
import prefs.AppPreferences
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.activities.NotificationActivity
import com.telmefen.abcleaner.receivers.AlarmReceiver
import com.telmefen.abcleaner.services.ForegroundAbService
import java.util.Calendar
import kotlin.random.Random

object NotificationHelper {

    /**
     * Reminder hours on the 24-hour clock, kept in ascending order because scheduleReminder relies
     * on first, last and firstOrNull over this order.
     */
    val REMINDER_HOURS = arrayOf(9, 12, 15, 18, 21)

    /**
     * Returns the panel notification without posting it; showForegroundNotificationIfEnabled is
     * what posts it, under FOREGROUND_NOTIFICATION_ID.
     */
    @Suppress("DEPRECATION")
    fun buildQuickAccessNotification(context: Context): Notification {
        // Channels exist only from API 26, and creating a channel whose id already exists just
        // updates its name and description, so rebuilding the panel repeatedly does not add
        // channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("quick_access_panel", context.getString(R.string.quick_access_panel), NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(R.string.quick_access_panel_desc)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_panel)
        val builder = NotificationCompat.Builder(context, "quick_access_panel")
        builder.setCustomContentView(remoteViews)
        builder.setSmallIcon(R.drawable.ic_panel_format)
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        builder.setOnlyAlertOnce(true)
        // Silent: no sound, default stream, notification/sonification audio attributes
        builder.setSound(null)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val notification = builder.build()
        // Each button is hidden once its CleanerItem reports isResolved() and shown otherwise, so
        // the panel lists only outstanding items.
        if (CleanerItem.Security.isResolved()) {
            remoteViews.setViewVisibility(R.id.security, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.security, View.VISIBLE)
        }
        if (CleanerItem.Storage.isResolved()) {
            remoteViews.setViewVisibility(R.id.storage, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.storage, View.VISIBLE)
        }
        if (CleanerItem.AntiSpam.isResolved()) {
            remoteViews.setViewVisibility(R.id.sms, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.sms, View.VISIBLE)
        }
        if (CleanerItem.DeviceState.isResolved()) {
            remoteViews.setViewVisibility(R.id.assistant, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.assistant, View.VISIBLE)
        }
        // Each button gets its own PendingIntent, keyed by the item's ordinal, so the four buttons
        // launch MainActivity with different extras instead of sharing one.
        remoteViews.setOnClickPendingIntent(R.id.hazard_left, createPanelIntent(context, CleanerItem.Security))
        remoteViews.setOnClickPendingIntent(R.id.hazard_right, createPanelIntent(context, CleanerItem.Storage))
        remoteViews.setOnClickPendingIntent(R.id.hazard_left_middle, createPanelIntent(context, CleanerItem.AntiSpam))
        remoteViews.setOnClickPendingIntent(R.id.hazard_right_middle, createPanelIntent(context, CleanerItem.DeviceState))
        return notification
    }

    /**
     * Builds the click action for one panel button. The request code is BASE_REQUEST_CODE plus the
     * item's ordinal (22 for ordinal 0, 25 for ordinal 3), and the action is the item's name.
     * Intents for different items therefore never match, and FLAG_UPDATE_CURRENT only refreshes
     * the same item's extras.
     */
    @Suppress("NAME_SHADOWING")
    fun createPanelIntent(context: Context, threat: CleanerItem): PendingIntent {
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            action = threat.name
            putExtra("threat_name", threat.name)
            putExtra("origin", "origin_panel")
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions get no mutability flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getActivity(
            context, threat.ordinal + BASE_REQUEST_CODE, launchIntent, flags or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Sets one inexact wake-up alarm for the next reminder hour. The PendingIntent uses a fixed
     * request code with FLAG_UPDATE_CURRENT, so each call replaces any pending reminder rather
     * than adding another.
     */
    @SuppressLint("UnspecifiedImmutableFlag", "InlinedApi")
    fun scheduleReminder(context: Context) {
        val currentTime = Calendar.getInstance()
        // Minutes and seconds are zeroed so the alarm lands on the hour; milliseconds keep their
        // current value.
        val wakeUpTime = Calendar.getInstance().apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        // Picks the first reminder hour later than now, or the first hour of the list once the
        // last one has been reached. For example, at 13:40 currentHour is 13, so nextHour is 15.
        // At 21:10 or 23:00 the else branch gives 9.
        val nextHour = if (currentHour < REMINDER_HOURS.last()) {
            REMINDER_HOURS.firstOrNull {
                currentHour < it
            } ?: 0
        } else {
            REMINDER_HOURS.first()
        }
        wakeUpTime.set(Calendar.HOUR_OF_DAY, nextHour)
        // Rolls over to the next day when the chosen hour has already passed today. With the 9
        // chosen at 21:10, the alarm becomes 09:00 tomorrow; at 00:30 the 9 stays today.
        if (wakeUpTime.before(currentTime)) {
            wakeUpTime.add(Calendar.DAY_OF_YEAR, 1)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // ALARM_REQUEST_CODE has the same value, 105, as NOTIFICATION_REQUEST_CODE. The two
        // PendingIntents still stay distinct, because this one is a broadcast and the other starts
        // an activity.
        val pendingIntent = PendingIntent.getBroadcast(
            context, ALARM_REQUEST_CODE,
            intent, (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }) or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.set(AlarmManager.RTC_WAKEUP, wakeUpTime.timeInMillis, pendingIntent)
    }

    /**
     * Posts one alert for the given CleanerItem variant under notificationId. threatVariant must
     * be a valid index into threat.variants, or the first line throws. Both layouts get the same
     * title, summary and tap target. Nothing is posted when POST_NOTIFICATIONS is not granted.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    @Suppress("NAME_SHADOWING", "DEPRECATION")
    fun showThreatNotification(context: Context, threat: CleanerItem, threatVariant: Int, notificationId: Int) {
        val threatInfo = threat.variants[threatVariant]
        val manager = NotificationManagerCompat.from(context)
        // On API 26+ the channel decides behaviour, so high importance, lights and vibration are
        // set here. On older versions the builder's PRIORITY_HIGH and defaults below take effect
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("com.telmefen.cleaner.reminders5", context.getString(R.string.fix_the_issue), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }
        val threatAlertLayout = RemoteViews(context.packageName, R.layout.row_notification_threat_alert)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            putExtra("threat_name", threat.name)
            putExtra("origin", "origin_push")
            putExtra("notification_id", notificationId)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Shared by content_layout in both layouts. It opens MainActivity with the notification id
        // among its extras.
        val pendingLaunchIntent = PendingIntent.getActivity(
            context, OPEN_ACTIVITY_REQUEST_CODE, launchIntent, flags or PendingIntent.FLAG_UPDATE_CURRENT
        )
        threatAlertLayout.setOnClickPendingIntent(R.id.content_layout, pendingLaunchIntent)

        val threatAlertLeftLayout = RemoteViews(context.packageName, R.layout.row_notification_threat_alert_left)
        threatAlertLeftLayout.setOnClickPendingIntent(R.id.content_layout, pendingLaunchIntent)

        val builder = NotificationCompat.Builder(context, "com.telmefen.cleaner.reminders5")
        builder.setSmallIcon(R.drawable.ic_clean_thin)
        builder.setCustomContentView(threatAlertLayout)
        builder.setCustomBigContentView(threatAlertLeftLayout)
        builder.setAutoCancel(true)

        // The notification's own content intent targets NotificationActivity instead. It is the
        // only intent that carries the variant index.
        val notificationIntent = Intent(context, NotificationActivity::class.java).apply {
            putExtra("threat_name", threat.name)
            putExtra("threat_variant", threatVariant)
            putExtra("origin", "origin_push")
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // On API 23+, FLAG_CANCEL_CURRENT discards any earlier PendingIntent with this request
        // code, so a newer alert's extras never mix with an older one's. Before API 23, the
        // existing PendingIntent is updated in place.
        val flagImmutableOrMutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val notificationPendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_REQUEST_CODE, notificationIntent,
            flagImmutableOrMutable
        )
        // DEFAULT_ALL also sets FLAG_SHOW_LIGHTS
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setOngoing(true)
        builder.setContentIntent(notificationPendingIntent)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(Notification.CATEGORY_CALL)
        val notification = builder.build()
        // Assigning, rather than or-ing, replaces every flag bit the builder set, so only
        // FLAG_ONGOING_EVENT remains.
        notification.flags = Notification.FLAG_ONGOING_EVENT
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Both targets share this notification and notificationId, so their image updates replace
        // the posted alert instead of adding new entries.
        val target = NotificationTarget(
            context, R.id.icon_1, threatAlertLayout,
            notification, notificationId
        )
        val targetLeft = NotificationTarget(
            context, R.id.icon_1_left, threatAlertLeftLayout,
            notification, notificationId
        )
        // Glide delivers both bitmaps on the main thread and each target re-posts the notification
        Glide.with(context).asBitmap().run {
            val request = load(threatInfo.image)
            request.into(target)
        }
        Glide.with(context).asBitmap().run {
            val request = load(threatInfo.secondaryImage)
            request.into(targetLeft)
        }
        // Title and summary come from the variant's string resources and are written into both
        // layouts under each layout's own view ids.
        val title = context.getString(threatInfo.titleRes)
        threatAlertLayout.setTextViewText(R.id.title_1, title)
        threatAlertLeftLayout.setTextViewText(R.id.title_left_1, title)
        val subtitle = context.getString(threatInfo.summaryRes)
        threatAlertLayout.setTextViewText(R.id.summary_1, subtitle)
        threatAlertLeftLayout.setTextViewText(R.id.summary_1_left, subtitle)
        manager.notify(notificationId, notification)
    }

    /**
     * Picks a uniformly random CleanerItem from AppSettings.threats and a random variant index
     * from 0 until variants.size. Throws if threats, or the chosen item's variants, is empty. The
     * fixed id 1000 means each random alert replaces the previous one.
     */
    fun showRandomThreatNotification(context: Context) {
        val threats = AppSettings.threats
        val threat = threats.random(Random)
        val variant = Random.nextInt(threat.variants.size)
        showThreatNotification(context, threat, variant, RANDOM_THREAT_NOTIFICATION_ID)
    }

    /**
     * Run once notifications may be posted (AppInitCallback): starts the quick-access panel
     * service, which also runs the app-lock monitor, unless the panel was switched off
     * (KEY_FOREGROUND_NOTIFICATION_ON), and schedules the reminders.
     */
    fun start(context: Context) {
        // The preference defaults to true, so the service starts unless the value was stored as
        // false.
        if (AppPreferences.getInstance().sharedPreferences.getBoolean("KEY_FOREGROUND_NOTIFICATION_ON", true)) {
            startForegroundAbService(context)
        }
        scheduleReminder(context)
    }

    /**
     * On API 26+, startForegroundService obliges the service to call startForeground shortly after
     * it starts, or the system stops it with an error.
     */
    fun startForegroundAbService(context: Context) {
        val serviceIntent = Intent(context, ForegroundAbService::class.java)
        ContextCompat.startForegroundService(context, serviceIntent)
    }

    /**
     * Re-posts the panel under its fixed id, which refreshes which item buttons are visible. Does
     * nothing when the preference is false.
     */
    fun showForegroundNotificationIfEnabled(context: Context) {
        val isEnabled = AppPreferences.getInstance().sharedPreferences.getBoolean(
            "KEY_FOREGROUND_NOTIFICATION_ON", true
        )
        if (isEnabled) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildQuickAccessNotification(context))
        }
    }

    private const val BASE_REQUEST_CODE = 22
    private const val OPEN_ACTIVITY_REQUEST_CODE = 103
    private const val NOTIFICATION_REQUEST_CODE = 105
    private const val ALARM_REQUEST_CODE = 105
    private const val RANDOM_THREAT_NOTIFICATION_ID = 1000
    private const val FOREGROUND_NOTIFICATION_ID = 21

}
