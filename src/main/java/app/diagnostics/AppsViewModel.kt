package app.diagnostics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.applist.AppItem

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

    val selectedAppsLiveData = MutableLiveData<List<AppItem>>(emptyList())
    val selectedAppsLive: MutableLiveData<List<AppItem>> = selectedAppsLiveData

    fun countSelectedApps(): Int =
        appsLiveData.value!!.count { it.locked }
}
