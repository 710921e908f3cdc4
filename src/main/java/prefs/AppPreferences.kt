package prefs

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.viewbinding.ViewBindings
import com.telmefen.abcleaner.app.AbCleanerApp

/**
 * The app's settings store: one SharedPreferences file (the default one of the package) reached
 * through the application instance. Callers use it as `AppPreferences.get()` or
 * `AppPreferences.getInstance()`, both the same object.
 */
object AppPreferences {

    /** An unlock on the lock screen keeps the app open without a new lock for this long. */
    private const val UNLOCK_GRACE_MILLIS = 60_000L

    /**
     * The antivirus cloud's base URL (the licence's query server; by default the vendor's
     * placeholder host). Tests and local runs point it at the loopback stand-in server.
     */
    var avCloudUrl: String
        get() = sharedPreferences.getString("KEY_AV_CLOUD_URL", null)
            ?: com.ralsavo.sd3prj.security.sdk.api.APIService.DEFAULT_BASE_URL
        set(value) = sharedPreferences.edit().putString("KEY_AV_CLOUD_URL", value).apply()

    @JvmStatic
    fun get(): AppPreferences = this

    @JvmStatic
    fun getInstance(): AppPreferences = this

    /** The application context, for work that outlives any screen (image loading, jobs). */
    val appContext: Context
        get() = AbCleanerApp.instance

    val sharedPreferences: SharedPreferences
        get() = AbCleanerApp.instance.getSharedPreferences(
            AbCleanerApp.instance.packageName + "_preferences", Context.MODE_PRIVATE
        )

    /**
     * Finds a required child of an inflated binding root: the hand-written
     * bindings' lookup, arguments in their (id, root) order.
     */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup as [findChildViewById] (ResultFragment's name for it). */
    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    /** The app's Room repository (the callers' `repository()` form of AbCleanerApp.repository). */
    @JvmStatic
    fun repository(): com.telmefen.abcleaner.data.AbCleanerRepository = AbCleanerApp.repository

    /** The same repository (WhiteListWatcher's `getRepository()` form). */
    @JvmStatic
    fun getRepository(): com.telmefen.abcleaner.data.AbCleanerRepository = AbCleanerApp.repository

    /** The app's interstitial controller (NotificationActionHandler's form of AbCleanerApp.interstitialAds). */
    @JvmStatic
    fun getInterstitialController(): app.ads.InterstitialAdController = AbCleanerApp.interstitialAds

    /** The application context (the callers' function form of [appContext]). */
    @JvmStatic
    fun appContext(): Context = AbCleanerApp.instance

    /** This store itself (the callers' `store()` form). */
    @JvmStatic
    fun store(): AppPreferences = this

    /** This store itself (the callers' `getStore()` form). */
    @JvmStatic
    fun getStore(): AppPreferences = this

    /** The same file as [sharedPreferences] (the callers' `preferences` form). */
    val preferences: SharedPreferences
        get() = sharedPreferences

    /** Stores a boolean flag under key. */
    fun putFlag(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    /** The same file as [sharedPreferences]. */
    val sharedPrefs: SharedPreferences
        get() = sharedPreferences

    /** Finish times of the guided cleaning steps. */
    @JvmStatic
    fun stepTimings(): StepTimings = StepTimings(sharedPreferences)

    /** Stores when the step under [key] finished. */
    fun saveStepTime(key: String, time: Long) {
        stepTimings().setTiming(key, time)
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /** The preferences themselves, under the lock screen's name (UnlockResultObserver; by locker). */
    fun getPrefs(): AppPreferences = this

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * Whether the lock screen must show for packageName now: false while the last unlock of that
     * package (`last_unlock_time_<package>`, written by the lock screen) is within the grace
     * period, true otherwise.
     */
    fun isLockEnabled(packageName: String): Boolean {
        val lastUnlock = sharedPreferences.getLong("last_unlock_time_$packageName", 0L)
        return System.currentTimeMillis() - lastUnlock > UNLOCK_GRACE_MILLIS
    }
}
