package app.diagnostics

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SingleLiveEvent
import com.telmefen.abcleaner.app.AbCleanerApp
import core.CleanerItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity-wide scan state shared by the splash, the progress screens and the home screen.
 *
 * [startScan] runs one timed scan: [progressPercent] climbs from 0 to 100 while [scanning] is true
 * and [remainingMillis] counts down; at 100 the scan is [done] (and [scanFinished] stays true for
 * the rest of the activity). The placement names the interstitial slot the scan ends with
 * ("splash", "any_inter"); [InterstitialAdCoroutine] then announces the end through
 * [finishEventView].
 */
class ScanViewModel : ViewModel() {

    val progressPercent = MutableLiveData<Int>()

    /** The last started scan has reached 100 %. */
    var done = false

    /** A scan has run to the end in this activity. */
    var scanFinished = false

    @JvmField
    var scanning = false

    /** Time left of the running scan, 0 once it is over. */
    @JvmField
    var remainingMillis = 0L

    /** The placement of the last started scan. */
    var placement: String = ""

    /** One event per finished scan, carrying its placement. */
    val finishEventView = SingleLiveEvent<String>()

    /** One event per finished scan asking for its interstitial, carrying its placement. */
    val interstitialEvent = SingleLiveEvent<String>()

    /**
     * Outcomes of the system's delete confirmations (Android 11+), which come back to the activity
     * ([onDeleteRequestResult]); true when the user allowed the deletion. Duplicates (request
     * code 11), screenshots and compressed images (12), blurred photos (13), files (15).
     */
    val duplicatesDeleted = SingleLiveEvent<Boolean>()
    val screenshotsDeleted = SingleLiveEvent<Boolean>()
    val junkEventView = SingleLiveEvent<Boolean>()
    val blurredDeleted = SingleLiveEvent<Boolean>()
    val filesDeleted = SingleLiveEvent<Boolean>()

    /** Saved scroll states of the settings list and the home grid. */
    var savedListState: Parcelable? = null
    var savedBarState: Parcelable? = null

    /** A CleanerItem name from the launching intent that the home screen still has to start. */
    var title: String = ""

    /** The category whose steps are running. */
    var scanType: CleanerItem = CleanerItem.HealthScore

    var selectedCleanerItem: CleanerItem
        get() = scanType
        set(value) {
            scanType = value
        }

    val isBoosted = MutableLiveData(false)

    /** Whether a lock pattern is stored (from the database). */
    val hasSavedPattern: LiveData<Boolean> by lazy { AbCleanerApp.repository.hasSavedPattern }

    private var scanJob: Job? = null

    /** Starts a new timed scan for the placement, replacing one that still runs. */
    fun startScan(placement: String) {
        scanJob?.cancel()
        this.placement = placement
        val duration = if (placement == "splash") SPLASH_SCAN_MILLIS else STEP_SCAN_MILLIS
        done = false
        scanning = true
        remainingMillis = duration
        progressPercent.value = 0
        scanJob = viewModelScope.launch {
            var elapsed = 0L
            while (elapsed < duration) {
                delay(TICK_MILLIS)
                elapsed += TICK_MILLIS
                remainingMillis = (duration - elapsed).coerceAtLeast(0L)
                val percent = (elapsed * 100 / duration).toInt().coerceAtMost(100)
                if (percent < 100) progressPercent.value = percent
            }
            scanning = false
            remainingMillis = 0L
            done = true
            scanFinished = true
            progressPercent.value = 100
        }
    }

    /** Suspends until the running scan (if any) is done, then announces its end. */
    suspend fun awaitFinish() {
        scanJob?.join()
        finishEventView.value = placement
    }

    /**
     * Passes the outcome of a delete confirmation to the screen that asked for it. Returns false
     * for a request code that is not a delete request.
     */
    fun onDeleteRequestResult(requestCode: Int, confirmed: Boolean): Boolean {
        val event = when (requestCode) {
            DELETE_DUPLICATES -> duplicatesDeleted
            DELETE_SCREENSHOTS -> screenshotsDeleted
            DELETE_BLURRED -> blurredDeleted
            DELETE_FILES -> filesDeleted
            else -> return false
        }
        event.value = confirmed
        return true
    }

    companion object {
        const val SPLASH_SCAN_MILLIS = 5_000L
        const val STEP_SCAN_MILLIS = 3_000L
        const val TICK_MILLIS = 50L

        const val DELETE_DUPLICATES = 11
        const val DELETE_SCREENSHOTS = 12
        const val DELETE_BLURRED = 13
        const val DELETE_FILES = 15
    }
}
