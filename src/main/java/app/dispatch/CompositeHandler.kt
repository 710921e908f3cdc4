/*
 * Routes calls from many unrelated callback interfaces through one class, choosing the behaviour
 * by the kind code fixed at construction and casting the stored target to whatever type that
 * behaviour needs. Methods that switch on kind (invoke, onComplete, handleMenuItem, apply) send
 * any kind they don't list to their else branch, so a handler works correctly only when it is
 * called through the interface its kind was built for. The other methods ignore kind and cast
 * target directly, so a target of the wrong type throws ClassCastException on the first call.
 * Neither target nor kind is ever reassigned.
 */
package app.dispatch

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.b_2
import androidx.room.F_2
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as ActionToken
import app.analytics.MetricsListener
import app.codec.CodecInfo
import app.codec.CodecUtil
import app.codec.ScoreProvider
import app.common.TypedHolder
import app.config.DefaultValue
import app.content.ContentBuilder
import app.content.LegacyContentBuilder
import app.content.ViewSupport
import app.db.OpenHelper
import app.db.OpenHelperFactory
import app.errors.ErrorCollector
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata
import app.extractor.TimestampConverter
import app.failure.ErrorCallback
import app.input.InputContent
import app.messaging.IntentCompletion
import app.messaging.PendingWork
import androidx.media3.common.Player.Listener as ItemState
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.ListenerSet.Event as ActionParams
import androidx.media3.common.util.Log as Logger
import androidx.media3.common.util.Util as NumberUtil
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.setup.HelperConfig
import androidx.media3.exoplayer.source.MediaLoadData as ItemError
import androidx.media3.exoplayer.source.LoadEventInfo as LoadEvent
import app.sqlite.FrameworkOpenHelper
import app.tasks.ResultValue
import androidx.media3.common.text.CueGroup as CueBatch
import androidx.media3.common.Player as PlayerHolder
import app.video.FrameReleaseHelper
import app.viewmodel.FileComparator
import com.google.android.material.navigation.NavigationBarView
import app.work.ExceptionListener
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.DangerousAppsFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.MainFragment
import com.telmefen.abcleaner.fragments.NetworkAppsUsageFragment
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs

class CompositeHandler(val target: Any?, val kind: Int) : ActionParams<Any>, ActivityResultCallback<Any?>,
    NavigationBarView.OnItemSelectedListener, PopupMenu.OnMenuItemClickListener, ScoreProvider, OnDatabaseResetListener,
    FunctionWithThrowable<Any?, Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?>, ConnectionStatusWatcher.Callback, ErrorCallback,
    TimestampConverter, ExceptionListener, OpenHelperFactory {

    /**
     * Kind 16 appears in none of the when branches below, so any switching method called on this
     * instance takes its else branch.
     */
    constructor() : this(DefaultValue.INSTANCE, 16)

    /**
     * Only error is kept, as target; the token, event, exception and flag are dropped. Kind 11
     * sends invoke to its else branch, which copies the error's dataType into a MetricsListener.
     */
    constructor(
        token: ActionToken?,
        event: LoadEvent?,
        error: ItemError?,
        exception: IOException?,
        flag: Boolean
    ) : this(error, 11)

    /**
     * The token is ignored, and target and kind are stored exactly as given.
     */
    constructor(token: ActionToken?, target: Any?, kind: Int) : this(target, kind)

    /**
     * Called once per registered listener: each branch casts the listener o to the type it expects
     * and hands it data taken from target.
     */
    override fun invoke(o: Any) {
        when (kind) {
            1 -> (o as ItemState).onCues(target as CueBatch)
            10 -> (o as MetricsListener).let {
                // Counts add on to the listener's running totals and nothing here resets them. For
                // example, totals of 5 and 3 plus header counts of 2 and 1 become 7 and 4.
                it.primaryTotal += (target as ImageHeaderState).primaryCount
                it.secondaryTotal += (target as ImageHeaderState).secondaryCount
            }
            // Replaces any error stored earlier.
            9 -> (o as MetricsListener).pendingError = target as PlaybackException
            3 -> (o as ItemState).onMetadata(target as Metadata)
            // Reads mediaMetadata from the player at dispatch time, so every listener gets the
            // player's current value, not a value captured when this handler was built.
            2 -> (o as ItemState).onMediaMetadataChanged(
                (target as PlayerHolder).mediaMetadata
            )
            0 -> (o as ItemState).onMediaMetadataChanged(target as MediaMetadata)
            else -> (o as MetricsListener).lastDataType = (target as ItemError).dataType
        }
    }

    /**
     * Turns a registration reply Bundle into a string or an IOException. The keys are checked in
     * order: registration_id, then unregistered, then error.
     */
    override fun then(task: Task<Any?>): Any? {
        // An IOException the task failed with is rethrown as is, and a null bundle becomes
        // SERVICE_NOT_AVAILABLE.
        val extras = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var stringExtra = extras.getString("registration_id")
        if (stringExtra == null) {
            stringExtra = extras.getString("unregistered")
            if (stringExtra == null) {
                val stringExtra2 = extras.getString("error")
                // The code RST becomes INSTANCE_ID_RESET. Any other non-null code is used as the
                // message unchanged, so {"error":"X"} throws IOException("X").
                if ("RST" == stringExtra2) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (stringExtra2 != null) {
                    throw IOException(stringExtra2)
                }
                // None of the three keys is present: the whole bundle is logged with a stack trace
                // and the call fails as service not available.
                Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        // Either the registration id or the unregistered value is returned; the caller gets no
        // sign of which one it was.
        return stringExtra
    }

    /**
     * Runs whether the task succeeded or failed, because the task's result is never inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            19 -> (target as Intent).also { IntentCompletion.finish(it) }
            20 -> (target as PendingWork).completion.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * The input is ignored; the returned task is already complete and holds target.
     */
    override fun then(intent: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ResultValue)
    }

    override fun onError(exception: Exception) {
        val collector = target as ErrorCollector
        // The exception is stored before the delegate is notified, so errors already contains it
        // while the delegate runs.
        collector.errors.add(exception)
        collector.delegate.onError(exception)
    }

    /**
     * value!! throws if the selection LiveData holds no value when the result arrives.
     */
    override fun onActivityResult(result: Any?) {
        (target as DangerousAppsFragment).let { dangerousAppsFragment ->
            dangerousAppsFragment.dangerousAppsAdapter.removeItemsNotIn(
                dangerousAppsFragment.viewModel2.selection.value!! as List<Any>
            )
            // Runs after the adapter has been trimmed to the current selection.
            dangerousAppsFragment.uninstallNextSelected()
        }
    }

    /**
     * Converts microseconds to a sample index clamped to the range from 0 to totalSamples - 1. For
     * example, 1,500,000 us at 44,100 Hz gives 66,150; with 50,000 total samples that clamps to
     * 49,999, and negative times clamp to 0.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        return NumberUtil.constrainValue(
            timeUs * metadata.sampleRate / 1000000L,
            0L,
            metadata.totalSamples - 1L
        )
    }

    /**
     * Passes content committed by an input method into the view's receiveContent path. Returns
     * false if the permission request fails, and true only when receiveContent returns null.
     */
    fun commitContent(holder: TypedHolder, info: Int, opts: Bundle?): Boolean {
        var opts = opts
        // Only on API 25 and later with bit 1 of info set: permission is requested first and the
        // content info is added to the extras.
        if (Build.VERSION.SDK_INT >= 25 && info and 1 != 0) {
            try {
                (holder.value as InputContent).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (holder.value as InputContent).getInputContentInfo() as Parcelable
            // The caller's bundle is copied, never modified.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        val content = holder.value as InputContent
        val clip = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))
        // API 31 and later build through TypedHolder, older versions through the legacy builder;
        // both get the same clip and source 2.
        val builder: ContentBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            TypedHolder(clip, 2)
        else
            LegacyContentBuilder().also {
                it.clip = clip
                it.source = 2
            }
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(opts)
        return ViewSupport.receiveContent(
            this.target as View,
            builder.build()
        ) == null
    }

    /**
     * Computes the display's frame period and 80% of it. For example, 60 Hz gives 16,666,666 ns
     * and 13,333,332 ns.
     */
    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            val refreshRate =
                display.refreshRate.toDouble()
            helper.refreshPeriodNs =
                (1.0E9 / refreshRate).toLong()
            helper.adjustedPeriodNs =
                (helper.refreshPeriodNs * 80) / 100
            return
        }
        Logger.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // the refresh rate is unknown, so both periods are marked unset
        helper.refreshPeriodNs =
            -9223372036854775807L
        helper.adjustedPeriodNs =
            -9223372036854775807L
    }

    /**
     * Shared by bottom navigation and popup menus, with kind deciding which fragment target is.
     * Returns true if the item was handled and false for ids the branch doesn't know; a null item
     * throws.
     */
    fun handleMenuItem(item: MenuItem?) = when (kind) {
        6 -> {
            // Bottom-navigation tab: like NavigationUI, pops back to the start destination
            // (saving the tab's state), keeps a single copy on top and restores the target's state.
            val navController = (this.target as MainFragment).bottomNavController
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                .build()
            navController.navigate(item!!.itemId, null, options)
            true
        }
        // Sort items map to FileComparator modes 0, 1 and 2. The list is sorted in place and
        // always reposted, so observers refresh even when it has fewer than two entries.
        5 -> {
            val fragment = this.target as FilesFragment
            when (item!!.itemId) {
                R.id.sort_by_datentime, R.id.sort_by_size, R.id.sort_by_type -> {
                    val comparator = when (item.itemId) {
                        R.id.sort_by_datentime -> FileComparator(0)
                        R.id.sort_by_size -> FileComparator(1)
                        else -> FileComparator(2)
                    }
                    val viewModel = fragment.getFilesViewModel()
                    val files = viewModel.files
                    if (files.size > 1) {
                        files.sortWith(comparator)
                    }
                    viewModel.filesData.postValue(files)
                    true
                }
                else -> false
            }
        }
        // show_full_names switches to all apps and hide_full_names to user apps. Each acts only if
        // the mode actually changes, then reloads the adapter and sets the label to name the
        // opposite choice.
        7 -> {
            val fragment2 = this.target as NetworkAppsUsageFragment
            when (item!!.itemId) {
                R.id.show_full_names -> {
                    if (!fragment2.viewModel.showAll) {
                        fragment2.viewModel.showAll = true
                        val aust = fragment2.appsAdapter
                        // showAll was just set to true, so this always passes allApps.
                        aust.setData(
                            fragment2.viewModel.totalBytes(),
                            if (fragment2.viewModel.showAll)
                                fragment2.viewModel.allApps
                            else
                                fragment2.viewModel.userApps
                        )
                        fragment2.binding!!.filterLabel.setText(R.string.show_user)
                    }
                    true
                }
                R.id.hide_full_names -> {
                    if (fragment2.viewModel.showAll) {
                        fragment2.viewModel.showAll = false
                        val aust2 = fragment2.appsAdapter
                        aust2.setData(
                            fragment2.viewModel.totalBytes(),
                            if (fragment2.viewModel.showAll)
                                fragment2.viewModel.allApps
                            else
                                fragment2.viewModel.userApps
                        )
                        fragment2.binding!!.filterLabel.setText(R.string.all_apps_title)
                    }
                    true
                }
                else -> false
            }
        }
        else -> {
            // The same two ids toggle weekly mode. Only adapter position 2 is redrawn, and nothing
            // is redrawn when delegationAdapter is null.
            val fragment3 = this.target as NetworkAssistantFragment
            when (item!!.itemId) {
                R.id.show_full_names -> {
                    if (!fragment3.viewModel2.isWeekly) {
                        fragment3.viewModel2.isWeekly = true
                        fragment3.delegationAdapter?.notifyItemChanged(2)
                    }
                    true
                }
                R.id.hide_full_names -> {
                    if (fragment3.viewModel2.isWeekly) {
                        fragment3.viewModel2.isWeekly = false
                        fragment3.delegationAdapter?.notifyItemChanged(2)
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Bottom navigation and popup menu clicks go through the same handler.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = handleMenuItem(item)

    override fun onMenuItemClick(item: MenuItem): Boolean = handleMenuItem(item)

    /**
     * Kind 15 passes target and the LocationManager to u_2.a. Every other kind encodes a session
     * event, logs the encoded text at debug level and returns its UTF-8 bytes.
     */
    override fun apply(input: Any): Any? {
        when (kind) {
            15 -> return u_2.a(target as u_2, input as LocationManager)
            else -> {
                val sessionEvent = input as SessionEvent
                val s = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $s")
                return s.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * The mime type check runs first, so isFormatSupported is called only for codecs whose type
     * matches. The score is 0 or 1, so callers can separate usable codecs from unusable ones but
     * cannot rank them.
     */
    override fun getScore(item: Any?): Int {
        val codecInfo = item as CodecInfo
        val format = target as b_2
        val sampleMimeType = format.n
        val mimeType = codecInfo.mimeType
        // supported only when the codec handles the format's mime type (or its alternative) and the format itself
        return if ((mimeType == sampleMimeType || mimeType == CodecUtil.getAlternativeMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    /**
     * Exceptions from this listener take the same ErrorCollector path as onError.
     */
    override fun onException(e: Exception) {
        onError(e)
    }

    /**
     * A null or empty name is rejected before any helper is created; the context, name and
     * callback are passed on unchanged.
     */
    override fun create(config: HelperConfig): OpenHelper {
        val context = target as Context
        val callback = config.callback as F_2
        val name = config.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Forwards every connection change to NetworkStateMonitor.a, with target as the monitor.
     */
    override fun onConnectionStateChanged() {
        NetworkStateMonitor.a(target as NetworkStateMonitor)
    }

    /**
     * Clears target's prefs on every database reset.
     */
    override fun onDatabaseReset() {
        (target as SessionImpressionPrefs).nukePrefs()
    }
}
