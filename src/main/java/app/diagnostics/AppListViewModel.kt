package app.diagnostics

import android.content.pm.ApplicationInfo
import android.service.notification.StatusBarNotification
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.events.SingleLiveEvent
import androidx.lifecycle.ViewModel
import com.telmefen.abcleaner.app.AbCleanerApp
import app.notifications.NotificationItem

internal class AppListViewModel : ViewModel() {

    internal val notificationItems = MutableLiveData<List<NotificationItem>>(emptyList())
    internal val notificationItemsUpdate =
        MutableLiveData<List<NotificationItem>>(emptyList())
    internal val whiteListedApps = AbCleanerApp.repository.whiteListedAppsLiveData

    /**
     * Read once per view model, so apps installed later do not appear until a new instance.
     */
    private val installedPackages by lazy(InstalledPackagesProvider)
    /**
     * Each access builds a fresh list, filtered against the whitelist value at that moment.
     */
    internal val getNonWhiteListedApps: ArrayList<ApplicationInfo>
        get() = ArrayList(installedPackages.filterNot { isWhiteListed(it) })
    internal val getWhiteListedApps: ArrayList<ApplicationInfo>
        get() = ArrayList(installedPackages.filter { isWhiteListed(it) })

    /**
     * Matches on package name only. Before the whitelist LiveData has a value, no app counts as
     * whitelisted.
     */
    internal fun isWhiteListed(applicationInfo: ApplicationInfo): Boolean {
        val whiteListedAppsList = whiteListedApps.value ?: emptyList()
        return whiteListedAppsList.any { it.packageName == applicationInfo.packageName }
    }

    /** Adds the app to the spam blocker's whitelist, or removes it when it is already there. */
    internal suspend fun toggleWhiteList(applicationInfo: ApplicationInfo) =
        WhiteListToggleCoroutine(this, applicationInfo)

    /** The notifications the cleaner screen chose to remove. */
    internal val selected = MutableLiveData<List<NotificationItem>>()
    /** The blocked notifications the spam blocker chose to remove. */
    internal val itemsToRemove = MutableLiveData<List<NotificationItem>>()

    /**
     * The installed apps, emitted again whenever the whitelist changes, so the spam-blocker
     * settings list re-sorts its two sections after each toggle.
     */
    internal val apps: LiveData<List<ApplicationInfo>> = whiteListedApps.map { installedPackages }

    private val pendingSource = SingleLiveEvent<List<StatusBarNotification>>()
    internal val pending = pendingSource

    /**
     * Uses postValue, so this may be called off the main thread.
     */
    internal fun postNotifications(input: ArrayList<StatusBarNotification>) {
        notificationItems.postValue(input.map { NotificationItem(it) })
    }

    internal fun postNotificationList(input: List<StatusBarNotification>) {
        notificationItemsUpdate.postValue(input.map { NotificationItem(it) })
    }

    /** The other apps' clearable notifications, from the listener service, for the cleaner list. */
    internal fun updateClearable(input: ArrayList<StatusBarNotification>) = postNotifications(input)

    /** The notifications the spam blocker has cancelled, for the blocker's list. */
    internal fun addBlocked(blocked: List<NotificationItem>) {
        notificationItemsUpdate.postValue(ArrayList(blocked))
    }

    /** The blocked list after some entries were removed from it. */
    internal fun updateNotifications(blocked: List<NotificationItem>) = addBlocked(blocked)

    /** The notifications the cleaner was last asked to clear (the summary's "cleaned" count). */
    internal val notifications: LiveData<List<NotificationItem>>
        get() = selected

    /** The notifications the spam blocker has muted (cancelled and kept in its list). */
    internal fun mutedItems(): List<NotificationItem> = notificationItemsUpdate.value ?: emptyList()

    /** The apps whose notifications the spam blocker muted, one entry per package. */
    internal fun spamItems(): List<String> = mutedItems().map { it.notification.packageName }.distinct()

}
