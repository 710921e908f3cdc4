/*
 * Holds one untyped value and casts it in each method to the type that method needs, so only the
 * methods that match the constructor used can work; the others fail on the cast. The constructors
 * store a settings file, a TextViewHelper, a WorkDatabase, an AtomicReference or
 * ConcurrentHashMap, a JsonSource, or a platform AudioAttributes. The Retrofit callbacks resume a
 * PendingContinuation. The map-backed methods share one concurrent tag-to-provider map. The crash
 * handler serializes its work on the ActionTask monitor.
 */
package app.bridge

import data.JsonSource
import tracking.EventTracker
import app.installation.ActionTask
import com.google.firebase.crashlytics.internal.common.CommonUtils
import app.installation.TaskAwaiter
import app.installation.UncaughtExceptionTask
import async.PendingContinuation
import audio.AudioApi29
import audio.AudioApi32
import callbacks.Listener
import java.util.Objects
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import androidx.media3.common.util.Util
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import state.ValueState
import com.google.firebase.crashlytics.internal.persistence.FileStore
import tags.TagContext
import text.TextViewHelper
import views.ViewProvider
import views.ViewRegistry
import android.media.AudioAttributes
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.g_2
import androidx.work.impl.WorkDatabase
import org.chromium.net.c_2
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Wraps a single backing object whose type depends on the constructor used.
 */
class ValueBridge(@JvmField val value: Any?) : Callback<Any?>, ViewRegistry, c_2, g_2 {

    /**
     * A non-2xx raw response resumes the continuation with a failure that wraps an HttpException
     * built from the response. A successful response resumes it with the body.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val cont = value as PendingContinuation
        if (response.raw().isSuccessful) {
            cont.resumeWith(response.body())
        } else {
            val t = HttpException(response)
            cont.resumeWith(EventTracker.failureOf(t))
        }
    }

    /**
     * A transport failure takes the same failure route as an HTTP error, so the waiting side
     * handles both in one place.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val cont = value as PendingContinuation
        cont.resumeWith(EventTracker.failureOf(t))
    }

    /**
     * Emits the data under the tag taken from the context's owner, into the JsonSource stored by
     * the two-argument constructor.
     */
    fun reportData(context: TagContext, data: String) {
        val tag = context.owner.dataTag
        val source = value as JsonSource<String>
        source.emit(tag, data)
    }

    override fun b(): FileChannel {
        val source = value as ParcelFileDescriptor
        // A statSize of -1 means the descriptor is not a regular file. The descriptor is closed
        // before the throw so it is not left open.
        if (source.statSize == -1L) {
            source.close()
            throw IllegalArgumentException("Not a file: $source")
        }

        // The auto-close stream closes the descriptor when the stream closes, so the returned
        // channel takes ownership of it.
        val stream = ParcelFileDescriptor.AutoCloseInputStream(source)
        return stream.channel
    }

    override fun l(i: Int, pipeAddr: String) {
        // No-op.
    }

    override fun getViewByTag(tag: String): View {
        // An unknown tag throws NoSuchElementException instead of returning null. A registered tag
        // yields whatever its provider's createView returns.
        val value = (this.value as ConcurrentHashMap<String, ViewProvider>)[tag]
            ?: throw NoSuchElementException()
        return value.createView()
    }

    fun handleUncaughtException(conf: SettingsProvider, t: Thread, th: Throwable) {
        val datastore = value as ActionTask

        // Locking on the ActionTask makes concurrent uncaught exceptions run one after another.
        synchronized(datastore) {
            val message = "Handling uncaught exception \"$th\" from thread ${t.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The timestamp is taken before submitting, so it records when handling began, not
            // when the worker runs the task.
            val timestamp = System.currentTimeMillis()
            val task = datastore.worker.submit(UncaughtExceptionTask(datastore, timestamp, th, t, conf))
            // Blocks the crashing thread until the task finishes. A timeout and any other
            // exception are only logged, never rethrown.
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * The flags are ignored, and a duplicate tag replaces the earlier provider. For example,
     * ValueBridge(0).putEntry("a", p, 0) makes getViewByTag("a") use p.
     */
    override fun putEntry(tag: String, value: ViewProvider, flags: Int) {
        val map = this.value as ConcurrentHashMap<String, ViewProvider>
        map.put(tag, value)
    }

    /**
     * Returns the parsed JSON, or null when the file is missing or reading or parsing throws. The
     * finally block runs on every path, including the early return.
     */
    fun loadCachedSettings(): JSONObject? {
        val isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...")
        }
        val settingsJson: JSONObject?
        var fis: FileInputStream? = null
        try {
            val file = value as File
            if (file.exists()) {
                fis = FileInputStream(file)
                settingsJson = JSONObject(CommonUtils.streamToString(fis))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.")
                }
                settingsJson = null
            }
            return settingsJson
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        return null
    }

    /**
     * Resolves the fixed settings file name through the FileStore; loadCachedSettings reads that
     * file.
     */
    constructor(context: FileStore) : this(context.getCommonFile("com.crashlytics.settings.json"))

    constructor(t: TextView) : this(
        kotlin.run {
            Objects.requireNonNull(t, "textView cannot be null")
            TextViewHelper(t)
        }
    )

    constructor(database: WorkDatabase) : this(value = database)

    /**
     * A value of 11 gives an AtomicReference starting at ValueState.EMPTY. Any other value gives
     * an empty ConcurrentHashMap for putEntry and getViewByTag.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(what: Int) : this(
        when (what) {
            11 -> AtomicReference(ValueState.EMPTY)
            else -> ConcurrentHashMap<String, ViewProvider>() as Any?
        }
    )

    /**
     * The listener is discarded; only the source is kept for reportData.
     */
    constructor(valueSource: JsonSource<String>, listener: Listener) : this(valueSource)

    constructor(job: androidx.media3.common.AudioAttributes) : this(
        AudioAttributes.Builder().apply {
            setContentType(job.contentType)
            setFlags(job.flags)
            setUsage(job.usage)
            // The capture policy is copied only on API 29 and up, and spatialization only on API
            // 32 and up, because those builder setters do not exist on older levels.
            if (Util.SDK_INT >= 29) {
                AudioApi29.setAllowedCapturePolicy(this, job.allowedCapturePolicy)
            }
            if (Util.SDK_INT >= 32) {
                AudioApi32.setSpatializationBehavior(this, job.spatializationBehavior)
            }
        }.build()
    )
}
