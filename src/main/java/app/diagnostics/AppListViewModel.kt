package app.diagnostics

import android.content.pm.ApplicationInfo
import android.service.notification.StatusBarNotification
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telmefen.abcleaner.app.AbCleanerApp
import app.notifications.NotificationItem
import app.events.SingleLiveEvent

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
    internal suspend fun toggleWhiteList(applicationInfo: ApplicationInfo) {
        val repository = AbCleanerApp.repository
        if (isWhiteListed(applicationInfo)) {
            repository.removeFromWhiteList(applicationInfo)
        } else {
            repository.addToWhiteList(applicationInfo)
        }
    }

    /** The notifications the cleaner screen chose to remove (added by storage at others' request). */
    internal val selected = MutableLiveData<List<NotificationItem>>()
    /** The blocked notifications the spam blocker chose to remove. */
    internal val itemsToRemove = MutableLiveData<List<NotificationItem>>()

    private val appsSource = SingleLiveEvent<List<ApplicationInfo>>()
    internal val apps = appsSource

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

}
