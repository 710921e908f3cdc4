/*
 * A single class serves several unrelated roles chosen by its constructor. The constructor records
 * the role in kind and keeps role-specific objects in primary and secondary, and isPaused is a
 * flag whose meaning depends on the role. For kind 7, the constructor creates a MAX interstitial
 * and reloadAd loads it. The MAX callbacks clear isPaused when a load succeeds or fails, and they
 * call reloadAd after an ad is hidden or fails to show. For kind 5, removeEntry and flushPending
 * move requests between a weakly held set and a pending set. getInstance lazily builds one shared
 * kind 0 instance.
 */
package app.ads

import analytics.EventTracker
import app.dispatch.ActionReceiver
import app.dispatch.ReceiverListener
import app.div.DivActionHandler
import app.memo.MemoizingSupplier
import prefs.AppPreferences
import com.bumptech.glide.request.Request
import app.services.ServiceSupplier
import app.session.SessionHolder
import app.text.TextLabel
import com.bumptech.glide.util.Util
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import io.appmetrica.analytics.AppMetrica
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

/**
 * Shared holder whose [kind] decides what [primary], [secondary] and [isPaused] hold:
 * 0 connectivity monitor, 1 receiver owner, 3 div view actions, 4 item clipper,
 * 5 entry tracker, 6 text view, 7 MAX interstitial ad.
 */
class InterstitialAdController : MaxAdListener, MaxAdRevenueListener, MaxAdRequestListener {

    companion object {
        @Volatile
        private var instance: InterstitialAdController? = null

        @JvmStatic
        fun getInstance(context: Context): InterstitialAdController? {
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both passed the outer check from building two instances.
            if (instance == null) {
                synchronized(InterstitialAdController::class.java) {
                    if (instance == null) {
                        // Uses the application context so the shared instance does not hold on to
                        // a shorter-lived context.
                        instance = InterstitialAdController(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Methods cast primary and secondary to the types their kind stores, so call each method only
     * on an instance of the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * For kind 7 it means a load is in flight, for kind 1 that the receiver is registered, and for
     * kind 5 that restarted requests are queued instead of begun.
     */
    @JvmField
    var isPaused = false

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(textView: TextLabel) {
        kind = 6
        primary = textView
    }

    constructor(target: View) {
        kind = 4
        secondary = target
        // The Rect starts empty, so toString reports skipDraw as true until the Rect is filled in.
        primary = Rect()
    }

    constructor(div2View: DivActionHandler) {
        kind = 3
        primary = div2View
        secondary = ArrayList<Any>()
    }

    constructor(context: Context, adUnitId: String) {
        kind = 7
        primary = adUnitId
        createAd(context)
    }

    /**
     * Only kind 5 gets collections here; every other kind passed to this constructor leaves
     * primary and secondary null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Requests in this weak-keyed set can be collected once nothing else holds them,
                // while the HashSet in secondary keeps pending requests strongly reachable.
                primary = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
                secondary = HashSet<Request>()
            }
        }
    }

    constructor(context: Context, handler: Handler, listener: ReceiverListener) {
        kind = 1
        primary = context.applicationContext
        secondary = ActionReceiver(this, handler, listener)
    }

    constructor(context: Context) {
        kind = 0
        secondary = HashSet<Any>()
        val supplier = MemoizingSupplier(ServiceSupplier(context, 3))
        val callback = ControllerCallback(this)
        // API 24+ uses its own monitor; older versions fall back to the legacy one
        primary = if (Build.VERSION.SDK_INT >= 24) {
            SessionHolder(supplier, callback)
        } else {
            LegacyMonitor(context, supplier, callback)
        }
    }

    /**
     * Creates a new interstitial ad with MAX
     * 
     * @param context Application context
     */
    fun createAd(context: Context) {
        // Requires primary to be the ad unit id String, so this works only for kind 7.
        secondary = MaxInterstitialAd(primary as String, context).apply {
            setListener(this@InterstitialAdController)
            setRevenueListener(this@InterstitialAdController)
            setRequestListener(this@InterstitialAdController)
        }
    }

    /**
     * Reloads the interstitial ad
     * 
     * @param context Application context
     */
    fun reloadAd(context: Context) {
        // If an earlier load has not reported back yet, that ad is detached from all listeners and
        // destroyed before a fresh one is created, so its late callbacks cannot reach this
        // controller.
        if (isPaused) {
            (secondary as MaxInterstitialAd?)?.apply {
                setListener(null)
                setRevenueListener(null)
                setRequestListener(null)
                destroy()
            }
            secondary = null
            createAd(context)
        }

        // The flag is set before loadAd so that it covers the whole request; onAdLoaded or
        // onAdLoadFailed clears it.
        isPaused = true
        
        if (secondary as MaxInterstitialAd? == null) {
            createAd(context)
        }
        
        (secondary as MaxInterstitialAd?)?.loadAd()
        AppMetrica.reportEvent("max_inter_load_start")
    }

    /**
     * Removes an entry from the tracked and the pending entries and clears it
     * 
     * @param entry The entry to remove
     * @return True if the entry was removed or is null
     */
    @Suppress("UNCHECKED_CAST")
    fun removeEntry(entry: Request?): Boolean {
        if (entry == null) {
            return true
        }

        // Both removals run before they are combined, so an entry held in both sets leaves both.
        val removedFromRunning = (primary as MutableSet<Request>).remove(entry)
        val removedFromPending = (secondary as HashSet<Request>).remove(entry)
        val wasTracked = removedFromPending || removedFromRunning
        
        if (wasTracked) {
            // An entry found in neither set is not cleared, and the method returns false.
            entry.clear()
        }
        
        return wasTracked
    }

    /**
     * Restarts the unfinished tracked entries, or queues them as pending while paused
     */
    @Suppress("UNCHECKED_CAST")
    fun flushPending() {
        // Iterating over a snapshot keeps clear and begin from changing the set while the loop
        // walks it.
        val actions = Util.getSnapshot(primary as Set<Request>)
        for (action in actions) {
            // Completed or already-cleared requests are skipped. Each other request is cleared
            // first, then restarted at once or queued while paused.
            if (!action.isComplete() && !action.isCleared()) {
                action.clear()
                
                if (!isPaused) {
                    action.begin()
                } else {
                    (secondary as HashSet<Request>).add(action)
                }
            }
        }
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag guards against a second call.
        if (isPaused) {
            (primary as Context).unregisterReceiver(secondary as ActionReceiver)
            isPaused = false
        }
    }

    // AppLovin MAX callbacks

    override fun onAdLoaded(ad: MaxAd) {
        // Clearing the flag stops the next reloadAd from destroying the ad that just loaded.
        isPaused = false
        AppMetrica.reportEvent("max_inter_load_ok")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isPaused = false
        // The event name ends with the name from EventTracker.errorName, and the error code and
        // message are sent as attributes.
        AppMetrica.reportEvent(
            "max_inter_load_error_${EventTracker.errorName(error)}",
            mapOf(
                "errorCode" to error.code,
                "errorMsg" to error.message
            )
        )
    }

    override fun onAdRequestStarted(adUnitId: String) {
        // No specific logging for request start
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A failed display still starts a new load, so another ad can be ready for the next show.
        reloadAd(AppPreferences.appContext())
    }

    override fun onAdHidden(ad: MaxAd) {
        // Once an ad is hidden it has been used, so a fresh one is loaded.
        reloadAd(AppPreferences.appContext())
    }

    override fun onAdClicked(ad: MaxAd) {
        AppMetrica.reportEvent("max_inter_click")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // The revenue callback is also where the show event is counted.
        AdRevenueReporter.reportAdRevenue(AppPreferences.appContext(), ad)
        AppMetrica.reportEvent("max_inter_show")
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val clipRect = primary as Rect
                // For example, with a view height of 100 and a clip top of 120, top >= height
                // makes skipDraw true.
                val skipDraw = clipRect.isEmpty || clipRect.top >= (secondary as View).height || clipRect.bottom <= 0
                "ItemClipper(clipRect=$clipRect,skipDraw=$skipDraw)"
            }
            // Reports how many requests the weak set still holds.
            5 -> "${super.toString()}{numRequests=${(primary as Set<*>).size}, isPaused=$isPaused}"
            else -> super.toString()
        }
    }
}
