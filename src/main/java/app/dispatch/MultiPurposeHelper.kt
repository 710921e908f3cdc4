/*
 * Bundles many unrelated callbacks, factories and helpers behind one class, choosing behavior by a
 * fixed mode number and by whatever object sits in target. A constructor either takes target and
 * mode as given, builds a default target from the mode, or wraps a GestureDetector. Every
 * interface method later casts target to the type it needs, and several also branch on mode, so
 * the mode used to build an instance must match the method that will be called on it. Besides the
 * callbacks, the class holds a density-based point clustering routine, a JSON string encoder and
 * helpers for a Lottie network cache directory.
 */
package app.dispatch

import app.audio.AudioRenderer
import app.audio.EventTask
import app.browser.RemoteEngagementCallback
import app.cache.EncodeOptions
import app.cache.Encoder
import app.clustering.ClusterType
import app.compat.ViewHelper
import app.dispatch.CompositeHandler
import app.sessions.SessionEvent
import app.dispatch.ServiceBinding
import app.display.DisplayCallback
import app.divdata.ShadowSpec
import app.divview.ShadowHost
import app.encoding.JsonDataEncoder
import app.encoding.JsonEncoderContext
import app.engine.EngineService
import app.engine.EngineServiceProxy
import app.expressions.Resolver
import app.prerequisite.RequestHolder
import app.helpers.ShadowUtils
import app.imagestore.ImageStoreFile
import app.inject.LazyValue
import app.install.InstallCallback
import app.json.TypeCheck
import app.loader.CachedLoader
import app.loader.Loader
import app.loader.LoaderCache
import app.loader.LoaderFactories
import app.loader.LoaderFactory
import app.loader.remote.RemoteLoader
import androidx.media3.common.util.Log as AppLog
import app.media.ExpressionResolver
import app.media.MediaViewModel
import app.menu.MenuListener
import app.menu.MenuModel
import app.navigation.BackStackEntry
import app.pager.PagerController
import app.pending.PendingItem
import app.pool.BytePool
import app.resources.ResourceHolder
import app.storage.IndexedStore
import app.supply.ValueFactory
import app.support.MediaLoader
import app.tasks.TaskCallback
import app.transport.EventPriority
import app.transport.PayloadFormat
import app.transport.TransportEvent
import app.transport.TransportSource
import app.transport.runtime.TransportSourceImpl
import app.view.ViewAction
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.A_2
import androidx.appcompat.app.B_2
import androidx.appcompat.app.J_2
import androidx.appcompat.widget.b0_2
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.c_2
import com.google.android.material.behavior.SwipeDirections
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.apache.commons.math3.exception.DimensionMismatchException
import org.apache.commons.math3.exception.util.LocalizedFormats
import org.apache.commons.math3.ml.clustering.Cluster
import org.apache.commons.math3.ml.distance.EuclideanDistance
import org.json.JSONArray

/**
 * Each method reaches target through an `as` cast, so calling it on an instance whose target has
 * another type throws ClassCastException at that cast.
 */
class MultiPurposeHelper : DisplayCallback, Callback, ViewAction, ValueFactory, MenuListener, b0_2,
    EngagementSignalsCallback, ObjectConstructor<Any>, LoaderFactory, Encoder, InstallCallback, TypeCheck {
    /**
     * Set once by a constructor and never changed; construct, createLoader and perform branch on
     * it.
     */
    val mode: Int
    /**
     * Shared by all methods, and its expected type depends on the method used, e.g. a LoaderCache
     * for createLoader in mode 24 or a ServiceBinding for the install callbacks.
     */
    val target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Builds a default target from the mode, and any unlisted mode, such as 0, gets an empty
     * ConcurrentLinkedQueue. Mode 24 pairs with createLoader's mode 24 branch and mode 29 with
     * getJsonArray.
     */
    constructor(mode: Int) {
        this.mode = mode
        this.target = when (mode) {
            5 -> IndexedStore(5)
            9 -> CopyOnWriteArrayList<Any?>()
            15 -> EuclideanDistance()
            24 -> LoaderCache(7)
            // createLoader's default branch casts target to ResourceHolder, so an instance built
            // here with mode 27 is one that branch can use.
            27 -> ResourceHolder(26)
            29 -> JSONArray()
            else -> ConcurrentLinkedQueue<Any?>()
        }
    }

    /**
     * Fixes mode at 11 and stores a GestureDetector built from the given context, listener and
     * handler.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener, handler: Handler) {
        this.mode = 11
        this.target = GestureDetector(context, listener, handler)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // A submenu's root is a different object, so the panel lookup below uses the root when a
        // submenu closes and the menu itself otherwise.
        val root = menu.getRootMenu()
        val isSubMenu = root !== menu
        val panelMenu = if (isSubMenu) root else menu
        val delegate = target as B_2
        val panels = delegate.N
        // A null N list gives a count of zero, so the loop is skipped and no call is made.
        val count = panels?.size ?: 0
        var openPanel: A_2? = null
        // Linear search that stops at the first panel whose h is the same object as panelMenu;
        // identity, not equals, decides the match.
        for (i in 0 until count) {
            val panel = panels!![i]
            if (panel != null && panel.h === panelMenu) {
                openPanel = panel
                break
            }
        }
        if (openPanel != null) {
            // For a submenu, o is called with the panel and root before q, and q always gets true;
            // for a root menu, q gets the caller's allMenusAreClosing flag.
            if (isSubMenu) {
                delegate.o(openPanel.a, openPanel, root)
                delegate.q(openPanel, true)
            } else {
                delegate.q(openPanel, allMenusAreClosing)
            }
        }
    }

    override fun onPrepare() {
    }

    override fun cancel() {
        // Clears the shared installationInProgress flag, unbinds the pending connection, then
        // reports status 3 through the pending item's callback.
        Log.d("OpenCVManager/Helper", "OpenCV library installation was canceled")
        PendingItem.installationInProgress = false
        Log.d("OpenCVManager/Helper", "Init finished with status 3")
        Log.d("OpenCVManager/Helper", "Unbind from service")
        val connection = target as ServiceBinding
        val pending = connection.helper as PendingItem
        (pending.appContext as Context).unbindService(pending.connection as ServiceBinding)
        Log.d("OpenCVManager/Helper", "Calling using callback")
        ((connection.helper as PendingItem).callback as RequestHolder).notifyStatus(3)
    }

    /**
     * Mode 21 allocates an instance of the Class in target without running any constructor. Every
     * other mode expects target to be a Type and builds an empty EnumMap keyed by its first type
     * argument.
     */
    override fun construct(): Any {
        when (mode) {
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val clazz = target as Class<Any>
                try {
                    // Any exception from the allocator is rethrown as a RuntimeException carrying
                    // the class name and the original cause.
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz + ". " +
                                "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Type
                // A raw type such as EnumMap.class is rejected because it has no type arguments
                // from which to read the key class.
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }

                // For a field declared EnumMap<TimeUnit, String>, actualTypeArguments[0] is
                // TimeUnit.class. A type variable or wildcard in that position is not a Class and
                // is rejected.
                val elementType: Type = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }

                // The key type is only known at runtime; TimeUnit just satisfies the enum bound.
                @Suppress("UNCHECKED_CAST")
                return EnumMap<TimeUnit, Any>(elementType as Class<TimeUnit>)
            }
        }
    }

    override fun getNamedArguments(): Any {
        // Both the viewModel and the host of the back-stack entry are cast, so an entry holding
        // other types fails here.
        val entry = target as BackStackEntry
        return ExpressionResolver(entry.viewModel as MediaViewModel, entry.host as J_2)
    }

    override fun applyDisplay(handler: CompositeHandler) {
        // Queries the default display on every call instead of keeping it, so the handler always
        // sees the current display.
        val display = (target as WindowManager).defaultDisplay
        handler.updateRefreshRate(display)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun createLoader(factories: LoaderFactories): Any {
        // Mode 24 wraps the LoaderCache built by the mode-only constructor, and mode 25 needs a
        // Context passed through the two-argument constructor. Any other mode expects a
        // ResourceHolder, which the mode-only constructor creates for mode 27.
        return when (mode) {
            24 -> CachedLoader(target as LoaderCache, 1)
            25 -> MediaLoader(target as Context, false, 1)
            else -> RemoteLoader(target as ResourceHolder)
        }
    }

    /**
     * Fixed label returned regardless of mode or target.
     */
    override fun getPackageName(): String {
        return "OpenCV library"
    }

    override fun onScrolled(position: Int, offset: Float) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun writeData(data: Any, file: File, options: EncodeOptions): Boolean {
        // Copies the stream into the file through a 65536-byte buffer borrowed from the BytePool
        // in target.
        val `is` = data as InputStream
        val byteArrayPool = target as BytePool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        var done = false
        try {
            fos = FileOutputStream(file)
            var n: Int
            // read returns -1 only at end of stream. Each pass writes just the n bytes read, so a
            // short final read of, say, 1000 bytes does not write stale buffer contents.
            while ((`is`.read(buffer).also { n = it }) != -1) {
                fos.write(buffer, 0, n)
            }
            fos.close()
            // done becomes true only after every byte is copied and the stream is closed, so an
            // IOException at any point leaves the result false.
            done = true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for this tag; otherwise the
            // false result is the only sign of it.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Covers the case where an exception struck before the close in the try block, so the
            // file stream is still released.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            // Returning the buffer in finally puts it back into the pool after success and failure
            // alike.
            byteArrayPool.put(buffer)
        }
        return done
    }

    override fun onInstallationWaiting() {
        Log.e(
            "OpenCVManager/Helper", "Nothing to install we just wait current installation"
        )
    }

    override fun perform(view: View): Boolean {
        val host = target
        when (mode) {
            1 -> {
                val behavior = host as SwipeDismissBehavior<*>
                // A view the behavior refuses is left untouched and reported as not handled.
                if (!behavior.canSwipeDismissView(view)) {
                    return false
                }
                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // For a 300-pixel-wide view in left-to-right layout, direction 1 gives an offset
                // of -300 and direction 0 gives +300. Right-to-left layout flips both, and any
                // other direction value gives +300.
                val direction = SwipeDirections.of(behavior)
                // Moves the view off screen towards the side it would be swiped to
                ViewHelper.offsetHorizontally(
                    if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width,
                    view
                )
                // The view is made fully transparent after it is moved, and the action reports
                // success.
                view.alpha = 0.0f
                return true
            }
            else -> {
                // Advances to the following page with smooth scrolling only when user input is
                // enabled.
                // It reports true either way.
                val nextItem = (view as ViewPager2).currentItem + 1
                // The page index comes from the view passed in, while the change is applied to the
                // pager held by the PagerController in target. Passing true to setCurrentItem
                // requests a smooth scroll.
                val pager = (host as PagerController).pager as ViewPager2
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(nextItem, true)
                }
                return true
            }
        }
    }

    /**
     * Returns target unchanged, such as the JSONArray made by the mode 29 constructor; any other
     * target type throws ClassCastException.
     */
    override fun getJsonArray(): Any {
        return target as JSONArray
    }

    override fun onInstallFinished() {
        // Asks the engine service whether the requested version is installed, then finishes the
        // pending request based on the answer.
        val connection = target as ServiceBinding
        Log.d("OpenCVManager/Helper", "Waiting for current installation")
        val installed: Boolean
        try {
            val pending = connection.helper as PendingItem
            val service = pending.engineService as EngineService
            val version = pending.version as String
            // A RemoteException ends the request with status 255, unbinds and returns early, so
            // the unbinding below is not repeated.
            installed = (service as EngineServiceProxy).isInstalled(version)
        } catch (e: RemoteException) {
            e.printStackTrace()
            Log.d("OpenCVManager/Helper", "Init finished with status 255")
            Log.d("OpenCVManager/Helper", "Unbind from service")
            val savedData = connection.helper as PendingItem
            (savedData.appContext as Context).unbindService(savedData.connection as ServiceBinding)

            Log.d("OpenCVManager/Helper", "Calling using callback")
            ((connection.helper as PendingItem).callback as RequestHolder).notifyStatus(255)
            return
        }
        val savedData = connection.helper as PendingItem
        // When the package is not installed, status 2 is sent. When it is installed, no status is
        // sent here, only a log line.
        if (!installed) {
            Log.d("OpenCVManager/Helper", "OpenCV package was not installed!")
            Log.d("OpenCVManager/Helper", "Init finished with status 2")
            Log.d("OpenCVManager/Helper", "Calling using callback")
            (savedData.callback as RequestHolder).notifyStatus(2)
        } else {
            Log.d("OpenCVManager/Helper", "Waiting for package installation")
        }
        // Both outcomes that got past the remote call unbind the pending connection.
        Log.d("OpenCVManager/Helper", "Unbind from service")
        (savedData.appContext as Context).unbindService(savedData.connection as ServiceBinding)
    }

    override fun onFailure(call: Call, e: Exception) {
        // The failed error-report request is only logged, with the exception as the argument.
        val reporter = target as ErrorReporter
        reporter.logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", e)
    }

    override fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle) {
        // Forwards to the remote callback. A RemoteException is logged and swallowed, so the
        // signal is dropped instead of reaching the caller.
        try {
            (target as RemoteEngagementCallback).onGreatestScrollPercentageIncreased(scrollPercentage, extras)
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val responseCode = response.responseCode()
        val reporter = target as ErrorReporter
        // Only 2xx codes count as accepted: 200 or 204 log at debug level, while 304 or 500 log as
        // an error that includes the code.
        if (responseCode >= 200 && responseCode < 300) {
            reporter.logger.debug(
                LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server"
            )
        } else {
            reporter.logger.error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request has not been accepted, response code: %d",
                responseCode
            )
        }
    }

    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        // Same forwarding as the scroll-percentage signal: a RemoteException is only logged.
        try {
            (target as RemoteEngagementCallback).onSessionEnded(didUserInteract, extras)
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    override fun onVerticalScrollEvent(isDirectionUp: Boolean, extras: Bundle) {
        try {
            (target as RemoteEngagementCallback).onVerticalScrollEvent(isDirectionUp, extras)
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    override fun onSubMenuSelected(subMenu: MenuModel): Boolean {
        // Acts only when the selected menu is its own root; a submenu returns true without any
        // further call.
        if (subMenu === subMenu.getRootMenu()) {
            val delegate = target as B_2
            // The callback is notified only when H is true, S is false and a callback exists, with
            // the constant 108 as its first argument.
            if (delegate.H) {
                val cb = delegate.n.callback
                if (cb != null && !delegate.S) {
                    cb.onMenuOpened(108, subMenu)
                }
            }
        }
        // Always reports the selection as handled.
        return true
    }

    /**
     * Groups the points that have at least two neighbours within a distance of 1.65 into
     * clusters; points without enough neighbours are marked as noise.
     */
    fun clusterNeighbors(neighborhood: ArrayList<ImageStoreFile>): ArrayList<Cluster<ImageStoreFile>> {
        // Works like DBSCAN: each unexamined point with enough neighbours seeds a cluster that
        // grows through the neighbours of its neighbours.
        val clusters = ArrayList<Cluster<ImageStoreFile>>()
        // Maps each point to NOISE or PART_OF_CLUSTER, and a missing key means the point has not
        // been examined yet. Lookups use ImageStoreFile's equals and hashCode.
        val clustered = HashMap<ImageStoreFile, ClusterType>()

        for (index in neighborhood) {
            // Skip if already clustered
            val t = clustered[index]
            // Points already placed in a cluster or marked as noise are not used as seeds again.
            if (t != null) continue
            val neighbors = findNeighbors(index, neighborhood)
            if (neighbors.size < 2) {
                clustered[index] = ClusterType.NOISE
                continue
            }
            val cluster = Cluster<ImageStoreFile>()
            cluster.points.add(index)
            clustered[index] = ClusterType.PART_OF_CLUSTER

            // Growing list of candidates: the index walks forward while new points are appended,
            // so the loop ends once expanding unexamined points adds nothing new.
            val neighborsQueue = ArrayList<ImageStoreFile>(neighbors)
            var aClusterIndex = 0
            while (aClusterIndex < neighborsQueue.size) {
                val aClusterIndexInCluster = neighborsQueue[aClusterIndex]
                val status = clustered[aClusterIndexInCluster]

                // Only unexamined points are expanded. A point first marked as noise still joins
                // the cluster below as a border point, but its neighbours are not followed.
                if (status == null) {
                    val nextNeighbors = findNeighbors(aClusterIndexInCluster, neighborhood)
                    if (nextNeighbors.size >= 2) {
                        // The set is rebuilt from the queue for each expansion so queued points
                        // are not appended twice. The seed itself can be appended again, but its
                        // PART_OF_CLUSTER status keeps it from being added to the points a second
                        // time.
                        val neighborsQueueSet = HashSet<ImageStoreFile>(neighborsQueue)
                        for (neighbor in nextNeighbors) {
                            if (!neighborsQueueSet.contains(neighbor)) {
                                neighborsQueue.add(neighbor)
                            }
                        }
                    }
                }

                // Noise or unexamined points join this cluster, while points already in a cluster
                // are skipped, so each point ends up in at most one cluster.
                if (status != ClusterType.PART_OF_CLUSTER) {
                    clustered[aClusterIndexInCluster] = ClusterType.PART_OF_CLUSTER
                    cluster.points.add(aClusterIndexInCluster)
                }

                aClusterIndex++
            }

            // Noise points are never returned; only clusters, each made of a seed and the points
            // reachable from it.
            clusters.add(cluster)
        }

        return clusters
    }

    /**
     * Encodes route as JSON into an in-memory writer, using the encoders and null handling held by
     * the JsonDataEncoder in target.
     */
    fun toJsonString(route: Any?): String {
        val writer = StringWriter()
        try {
            val encoder = target as JsonDataEncoder
            val jsonWriter = JsonEncoderContext(
                writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues
            )
            jsonWriter.writeValue(route)
            // The context is closed and the underlying writer flushed so buffered output reaches
            // the StringWriter before it is read.
            jsonWriter.close()
            jsonWriter.jsonWriter.flush()
        } catch (e: IOException) {
        }
        // After an IOException, whatever text was written before the failure is returned, which
        // may be empty.
        return writer.toString()
    }

    /** Returns the other points whose Euclidean distance to [index] is at most 1.65. */
    fun findNeighbors(
        index: ImageStoreFile, neighborhood: ArrayList<ImageStoreFile>
    ): ArrayList<ImageStoreFile> {
        // Each call compares index with every point, so clustering a list of n points does on the
        // order of n squared distance checks.
        val neighbors = ArrayList<ImageStoreFile>()
        for (neighbor in neighborhood) {
            // Skipping by identity excludes the point itself but keeps a distinct object with
            // equal features, which then lies at distance 0.
            if (index !== neighbor) {
                val first = neighbor.features
                val second = index.features
                // Vectors of unequal length throw DimensionMismatchException with both sizes
                // instead of comparing only a prefix.
                if (first.size != second.size) {
                    throw DimensionMismatchException(
                        LocalizedFormats.DIMENSIONS_MISMATCH_SIMPLE, first.size, second.size
                    )
                }
                var sum = 0.0
                for (i in first.indices) {
                    val diff = first[i] - second[i]
                    sum += diff * diff
                }
                // Features (0,0) and (1,1) are about 1.414 apart and count as neighbours; (0,0)
                // and (1.2,1.2) are about 1.697 apart and do not.
                if (Math.sqrt(sum) <= 1.65) {
                    neighbors.add(neighbor)
                }
            }
        }
        return neighbors
    }

    fun uploadSession(report: SessionEvent) {
        // Resolves the transport from the lazy value on each call, then opens it with the given
        // name, a json payload format and a CompositeHandler built from this instance and 27.
        val transport = (target as LazyValue).get() as TransportSource
        val format = PayloadFormat("json")
        // The report is sent at default priority with TaskCallback(2) for completion, and nothing
        // is returned to the caller.
        val transformer = CompositeHandler(this, 27)
        (transport as TransportSourceImpl).open("FIREBASE_APPQUALITY_SESSION", format, transformer).send(
            TransportEvent(report, EventPriority.DEFAULT, null), TaskCallback(2)
        )
    }

    /**
     * Logs the error first, then hands it to the renderer's event dispatcher.
     */
    fun onAudioSinkError(error: Exception) {
        AppLog.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher

        // With no handler, the error is only logged and no event is posted.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventTask(dispatcher, error, 1))
        }
    }

    /**
     * A plain type check: any value that is not a JSONArray, including a JSONObject, gives false.
     */
    override fun isJsonArray(value: Any): Boolean {
        return value is JSONArray
    }

    /**
     * Builds the lottie_network_cache directory under the cacheDir reached through target.
     */
    fun getNetworkCacheDir(): File {
        val provider = target as c_2
        val result = File(provider.c.cacheDir, "lottie_network_cache")
        // A regular file at that path is deleted first so mkdirs can create a directory in its
        // place.
        if (result.isFile) {
            result.delete()
        }
        // Creation is attempted only when nothing exists there, so later calls reuse the existing
        // directory.
        if (!result.exists()) {
            result.mkdirs()
        }
        return result
    }

    @Throws(IOException::class)
    fun writeToCache(
        url: String, `is`: InputStream, extension: CacheFileType
    ): File {
        // The data is written under the temporary name, which cacheFileName produces when isTemp
        // is true.
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        // The outer finally closes the input stream even when opening or copying fails, and the
        // inner one closes the output. Both streams are released before any IOException
        // propagates.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while ((`is`.read(buffer).also { read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            `is`.close()
        }
        // Returns the temp file, whose name still carries .temp before the suffix.
        return file
    }

    companion object {
        @JvmStatic
        fun applyElevation(shadow: ShadowSpec?, view: View, resolver: Resolver) {
            // ShadowHost views apply the shadow themselves, and the elevation below is not
            // touched.
            if (view is ShadowHost) {
                view.applyShadow(shadow, view, resolver)
                return
            }
            // Elevation comes from a dimension resource only when the shadow exists, is not
            // disabled, has a condition that evaluates to true and has no params; otherwise it is
            // reset to 0.
            val elevation = if (
                shadow != null && !ShadowUtils.isDisabled(shadow) &&
                (shadow.condition.evaluate(resolver) as Boolean) && shadow.params == null
            ) {
                view.resources.getDimension(2131166077)
            } else {
                0.0f
            }
            view.elevation = elevation
        }

        @JvmStatic
        fun cacheFileName(
            url: String, extension: CacheFileType, isTemp: Boolean
        ): String {
            // Strips every run of non-word characters, so "cdn/anim-1.json" becomes
            // "cdnanim1json".
            val sanitizedUrl = url.replace("\\W+".toRegex(), "")
            // With a suffix of ".json", isTemp true gives "lottie_cache_cdnanim1json.temp.json"
            // and isTemp false gives "lottie_cache_cdnanim1json.json".
            return "lottie_cache_" + sanitizedUrl + (if (isTemp) ".temp" + extension.suffix else extension.suffix)
        }
    }
}
