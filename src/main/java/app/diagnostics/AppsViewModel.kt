package app.diagnostics

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.applist.AppItem
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.entities.LockedApp

class AppsViewModel : ViewModel() {
    /**
     * Read by loadApps to preselect installed apps with these package names.
     */
    val socialAppPackages = setOf(
        "org.telegram.messenger",
        "org.thunderdog.challegram",
        "org.telegram.plus",
        "com.discord",
        "com.viber.voip",
        "com.whatsapp",
        "com.facebook.orca",
        "com.facebook.katana",
        "com.skype.raider",
        "org.thoughtcrime.securesms",
        "com.vkontakte.android",
        "com.tencent.mm",
        "us.zoom.videomeetings",
        "com.facebook.lite",
        "jp.naver.line.android",
        "com.twitter.android",
        "com.snapchat.android",
        "com.instagram.android",
        "com.instagram.barcelona",
        "video.like.lite",
        "video.like",
        "com.pinterest",
        "com.spotify.music",
        "com.netflix.mediaclient",
        "com.amazon.avod.thirdpartyclient",
        "tv.twitch.android.app"
    )

    val appsLiveData = MutableLiveData<List<AppItem>>(emptyList())
    /**
     * Same LiveData instance as appsLiveData, not a copy.
     */
    val appsLive: MutableLiveData<List<AppItem>> = appsLiveData

    /** The app list under the name the app locker and app manager observe. */
    val data: MutableLiveData<List<AppItem>>
        get() = appsLiveData

    /** Whether the uninstaller has finished. */
    val complete = MutableLiveData<Boolean>()

    val selectedAppsLiveData = MutableLiveData<List<AppItem>>(emptyList())
    val selectedAppsLive: MutableLiveData<List<AppItem>> = selectedAppsLiveData

    /** Stores the app's lock (by package name) in Room; the app locker then guards it. */
    suspend fun lockApp(item: AppItem) =
        AbCleanerApp.repository.lockApp(LockedApp(item.info.packageName))

    /** Removes the app's lock record, matched by package name. */
    suspend fun unlockApp(item: AppItem) =
        AbCleanerApp.repository.unlockApp(LockedApp(item.info.packageName))

    /** The installed apps the scan went through (AppsScanResultFragment's "N apps found"). */
    val foundApps: LiveData<List<AppItem>> get() = appsLiveData

    /** How many of them are the high-use (messenger/social) apps preselected by loadApps. */
    val size: Int get() = selectedAppsLiveData.value?.size ?: 0

    /** Loads the installed apps with their lock state (LoadAppsCoroutine) off the main thread. */
    fun loadApps(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) { app.diagnostics.loadApps(appContext, this@AppsViewModel) }
    }

    fun countSelectedApps(): Int =
        appsLiveData.value!!.count { it.isLocked }
}
