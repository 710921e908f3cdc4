package app.prerequisite

import java.util.Collections as DesugarCollections
import java.util.concurrent.ConcurrentHashMap
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.J_2
import androidx.appcompat.app.a_2
import androidx.media3.common.b_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import callbacks.ChangeObserver
import com.google.common.collect.ImmutableList as FrozenList
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.material.internal.n_2
import androidx.media3.common.util.ParsableByteArray as ByteParser
import androidx.media3.common.util.Assertions as Checks
import core.ConstructorSupplier
import core.ContentData
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import disposables.Disposable
import drm.DrmSession
import errors.ErrorCollector
import events.PageCallback
import extractor.CaptionReader
import extractor.Extractor
import extractor.ExtractorOutput
import extractor.TrackOutput
import com.bumptech.glide.load.model.ModelLoader.LoadData
import formats.FormatBuilder
import functions.Invokable
import http.RequestHeaders
import com.google.firebase.crashlytics.internal.common.InstallIdProvider
import ids.TrackIdGenerator
import indicator.IndicatorPager
import androidx.core.view.ViewCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import layout.RelativePadding
import listeners.PageListenerAdapter
import loader.SourceGenerator
import logging.Logger
import mapping.ClassMapping
import com.google.firebase.crashlytics.internal.network.HttpResponse
import observers.ValueObserver
import offline.FilterableManifest
import org.json.JSONObject
import parsers.ManifestParser
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.reflect.KClass as ClassRef
import kotlin.reflect.KProperty as PropertyRef
import registry.DecoderEntry
import kotlinx.serialization.KSerializer as Serializer
import serializers.CacheEntry
import serializers.SerializerCache
import settings.SettingsRequest
import androidx.sqlite.db.SupportSQLiteProgram as SqlProgram
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery
import com.bumptech.glide.util.ExceptionPassthroughInputStream as ExceptionCatchingStream
import tagging.DataTag
import tags.TaggedData
import upstream.SourceInputStream
import androidx.core.util.Pair as ValuePair
import values.Variable
import variables.LocalVariables
import variables.VariableSource

/**
 * Holder whose behaviour depends on [kind]; [primary] and [secondary] keep the state of each variant.
 */
open class MultiTypeHolder : IndicatorPager, ManifestParser, SqlQuery, DataFetcher.DataCallback<Any>, InsetsListener, DecodeCallbacks, VariableSource, SerializerCache {
    var kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, isCallback: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    constructor(query: String, bindArgs: Array<Any?>?) {
        this.kind = 6
        this.primary = query
        this.secondary = bindArgs
    }

    constructor(database: RoomDatabase) {
        this.kind = 0
        this.primary = database
        this.secondary = EntityInsertAdapter(database, 6)
        SharedStatement(database, 19)
    }

    constructor(query: String) : this(query, null as Array<Any?>?)

    constructor(url: String?, requestHeaders: RequestHeaders?) {
        this.kind = 19
        if (url == null) throw IllegalArgumentException("url must not be null.")
        this.secondary = requestHeaders
        this.primary = url
    }

    constructor(generator: SourceGenerator, task: LoadData<*>) {
        this.kind = 10
        this.secondary = generator
        this.primary = task
    }

    constructor(callback: Invokable) {
        this.kind = 22
        this.primary = callback
        this.secondary = ConcurrentHashMap<Any, Any>()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            21 -> {
                primary = HashMap<Any?, Any?>()
            }
            2 -> {
                primary = TaggedData(null, DataTag.EMPTY)
                secondary = ArrayList<Any?>()
            }
            14 -> {
                primary = 1
                secondary = 1
            }
            else -> {
                primary = HashSet<Any?>()
            }
        }
    }

    constructor(inport: ViewPager, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                secondary = inport
                primary = Rect()
            }
            else -> {
                secondary = inport
            }
        }
    }

    constructor(inport: ConstructorSupplier) {
        this.kind = 7
        this.primary = inport
        this.secondary = AtomicBoolean(false)
    }

    constructor(tracks: List<*>) {
        this.kind = 20

        this.primary = tracks
        this.secondary = arrayOfNulls<TrackOutput>(tracks.size)
    }

    companion object {
        @JvmStatic
        fun createAppInfoParams(appInfo: SettingsRequest): HashMap<String, String?> {
            val params = HashMap<String, String?>()
            params["build_version"] = appInfo.buildVersion
            params["display_version"] = appInfo.displayVersion
            params["source"] = Integer.toString(appInfo.source)
            val instanceIdentifier = appInfo.instanceId

            if (!TextUtils.isEmpty(instanceIdentifier)) {
                params["instance"] = instanceIdentifier
            }

            return params
        }

        @JvmStatic
        fun addAppInfoHeaders(request: J_2, appInfo: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.1.0")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion)
            val installationId = (appInfo.installIdProvider as InstallIdProvider).getInstallIds().crashlyticsInstallId
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", installationId)
        }

        @JvmStatic
        fun putHeader(request: J_2, key: String, value: String?) {
            if (value != null) {
                (request.f as HashMap<String, String>)[key] = value
            }
        }
    }

    @Synchronized
    fun getOrCreateList(comment: String?): MutableList<Any?> {
        val comments = primary as ArrayList<String?>

        if (!comments.contains(comment)) {
            comments.add(comment)
        }

        val fragments = secondary as HashMap<String?, MutableList<Any?>>
        var item = fragments[comment]
        if (item == null) {
            item = ArrayList()
            fragments[comment] = item
        }
        return item
    }

    fun queryTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val item = primary as RoomDatabase

        item.assertNotSuspendingTransaction()
        val c: Cursor = item.query(statement)
        try {
            val result = ArrayList<String?>(c.count)
            while (c.moveToNext()) {
                result.add(if (c.isNull(0)) null else c.getString(0))
            }
            return result
        } finally {
            c.close()
            statement.release()
        }
    }

    @Synchronized
    fun getAssignableInstances(encodedType: Class<*>, componentType: Class<*>): ArrayList<Class<*>> {
        val handlersSets = ArrayList<Class<*>>()
        for (handlersSetKey in primary as ArrayList<String?>) {
            val mutableList = (secondary as HashMap<String?, List<DecoderEntry>>)[handlersSetKey] ?: continue

            for (entry in mutableList) {
                if (entry.dataClass.isAssignableFrom(encodedType) && componentType.isAssignableFrom(entry.resourceClass) && !handlersSets.contains(entry.resourceClass)) {
                    handlersSets.add(entry.resourceClass)
                }
            }
        }
        return handlersSets
    }

    fun getDelegatedValue(thisRef: Any, property: PropertyRef<*>): Any? {
        thisRef as View
        return primary
    }

    @Synchronized
    fun getUnmodifiableMap(): MutableMap<Any?, Any?> {
        val item = secondary

        val internalMap = if (item !== null) {
            item as MutableMap<Any?, Any?>
        } else {
            val createdMap = HashMap<Any?, Any?>(primary as HashMap<*, *>)
            DesugarCollections.unmodifiableMap(createdMap) as MutableMap<Any?, Any?>
        }

        secondary = internalMap
        return internalMap
    }

    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val statusCode = response.code()
        val message = "Settings response code was: $statusCode"
        Logger.instance.verbose(message)
        val requestedUrl = primary as String?

        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            val responseBody = response.body()

            return try {
                JSONObject(responseBody)
            } catch (e: Exception) {
                val logger = Logger.instance
                val errorMsg = "Failed to parse settings JSON from $requestedUrl"
                logger.warn(errorMsg, e)
                Logger.instance.warn("Settings response $responseBody", null)
                null
            }

        } else {
            val failureMsg = "Settings request failed; (status: $statusCode) from $requestedUrl"
            if (Logger.instance.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", failureMsg, null)
            }
            return null
        }
    }

    override fun onObtainBounds() {
        val w = primary as BufferedStream
        synchronized(w) {
            w.fixMarkLimit()
        }
    }

    fun notifyFailure(ex: Exception?, thrownByMediaDrm: Boolean) {
        secondary = null
        val sessions = primary as HashSet<Any?>
        val snapshot = FrozenList.copyOf(sessions)
        sessions.clear()

        // Use a ListIterator for forward iteration
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as DrmSession
            session.onError(ex, if (thrownByMediaDrm) 1 else 3)
        }
    }

    fun setDelegatedValue(thisRef: Any, property: PropertyRef<*>, value: Any?) {
        thisRef as View
        val transformer = secondary as Invokable?
        val transformedValue = transformer?.invoke(value) ?: value

        if (primary != transformedValue) {
            primary = transformedValue
            thisRef.requestLayout()
        }
    }

    fun updateTag(data: ContentData?, tag: DataTag) {
        if (tag == (primary as TaggedData).tag && (primary as TaggedData).data === data) {
            return
        }

        primary = TaggedData(data, tag)

        for (item in secondary as ArrayList<Invokable>) {
            item.invoke(primary as TaggedData)
        }
    }

    override fun findVariable(name: String): Variable? {
        return (secondary as LocalVariables).getVariable(name) ?: (primary as VariableSource).findVariable(name)
    }

    override fun subscribeToVariables(names: List<String>, observer: ChangeObserver?): Disposable? {
        return (primary as VariableSource).subscribeToVariables(names, observer)
    }

    override fun onLoadFailed(e: Exception) {
        val callback = secondary as SourceGenerator
        val taskSnapshot = primary as LoadData<*>

        val currentTask = callback.loadingData
        if (currentTask != null && currentTask === taskSnapshot) {
            callback.callback.onFetchFailed((secondary as SourceGenerator).originalKey, e, (primary as LoadData<*>).fetcher, (primary as LoadData<*>).fetcher.dataSource)
        }
    }

    override fun parse(uri: Uri?, data: SourceInputStream?): FilterableManifest? {
        val manifest: FilterableManifest = (primary as ManifestParser).parse(uri, data)

        val streamKeys = secondary as List<*>?

        if (streamKeys.isNullOrEmpty()) {
            return manifest
        }

        return manifest.copy(streamKeys) as FilterableManifest
    }

    override fun subscribeToVariable(name: String, errors: ErrorCollector?, observer: ValueObserver?): Disposable? {
        return (primary as VariableSource).subscribeToVariable(name, errors, observer)
    }

    override fun equals(other: Any?): Boolean {
        if (kind == 5) {
            if (other is ValuePair<*, *>) {
                return other.first == primary && other.second == secondary
            }
            return false
        }

        return super.equals(other)
    }

    override fun addPageChangeListener(callback: PageCallback?) {
        val listener = PageListenerAdapter(callback)
        primary = listener
        (secondary as ViewPager).addOnPageChangeListener(listener)
    }

    override fun getSerializer(uri: ClassRef<*>?): Serializer<*>? {
        val cache = secondary as ConcurrentHashMap<Any, Any>
        val javaClass = ClassMapping.javaClassOf(uri)
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry((primary as Invokable).invoke(uri) as Serializer<*>?)
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as CacheEntry).serializer
    }

    override fun get(name: String): Any? {
        val variable = findVariable(name)
        return variable?.currentValue()
    }

    override fun getCount(): Int {
        val adapter: PagerAdapter? = (secondary as ViewPager).adapter
        return adapter?.count ?: 0
    }

    override fun getCurrentItem(): Int {
        return (secondary as ViewPager).currentItem
    }

    override fun hashCode(): Int {
        if (kind == 5) {
            return (if ((primary == null)) 0 else primary.hashCode()) xor (if ((secondary == null)) 0 else secondary!!.hashCode())
        }

        return super.hashCode()
    }

    override fun setCurrentItem(index: Int) {
        (secondary as ViewPager).setCurrentItem(index, true)
    }

    override fun isEmpty(): Boolean {
        val pager = secondary as ViewPager?
        var empty = false
        if (pager != null) {
            val adapter: PagerAdapter? = pager.adapter
            if (adapter != null && adapter.count == 0) {
                empty = true
            }
        }
        return empty
    }

    override fun setOnAnyChangeCallback(callback: Invokable?) {
        (primary as VariableSource).setOnAnyChangeCallback(callback)
    }

    override fun hasItems(): Boolean {
        val pager = secondary as ViewPager
        val adapter: PagerAdapter? = pager.adapter
        return (adapter?.count ?: 0) > 0
    }

    override val sql: String get() {
        return primary as String
    }

    override val argCount: Int
        get() = (secondary as Array<*>?)?.size ?: 0

    override fun restoreSubscriptions() {
        (primary as VariableSource).restoreSubscriptions()
    }

    override fun onDecodeComplete(pool: BitmapPool, data: Bitmap) {
        val result = (secondary as ExceptionCatchingStream).exception

        if (result != null) {
            if (data != null) {
                pool!!.put(data)
            }
            throw result
        }
    }

    override fun removePageChangeListener() {
        val listener = primary as PageListenerAdapter?

        if (listener != null) {
            (secondary as ViewPager).removeOnPageChangeListener(listener)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            11 -> {
                val initialInsets = InsetsCompat.onApplyWindowInsets(v, insets)
                if (initialInsets.isConsumed) {
                    return initialInsets
                }

                val bounds = primary as Rect
                bounds.left = initialInsets.systemWindowInsetLeft
                bounds.top = initialInsets.systemWindowInsetTop
                bounds.right = initialInsets.systemWindowInsetRight
                bounds.bottom = initialInsets.systemWindowInsetBottom

                val layout: ViewGroup = secondary as ViewPager
                val childCount = layout.childCount

                for (i in 0 until childCount) {
                    val childInsets = InsetsCompat.dispatchApplyWindowInsets(layout.getChildAt(i), initialInsets)
                    bounds.left = Math.min(childInsets.systemWindowInsetLeft, bounds.left)
                    bounds.top = Math.min(childInsets.systemWindowInsetTop, bounds.top)
                    bounds.right = Math.min(childInsets.systemWindowInsetRight, bounds.right)
                    bounds.bottom = Math.min(childInsets.systemWindowInsetBottom, bounds.bottom)
                }

                return initialInsets.replaceSystemWindowInsets(bounds.left, bounds.top, bounds.right, bounds.bottom)
            }
            else -> {
                val initialPadding = RelativePadding()
                val source = secondary as RelativePadding
                initialPadding.start = source.start
                initialPadding.top = source.top
                initialPadding.end = source.end
                initialPadding.bottom = source.bottom

                return (primary as n_2).k(v, insets, initialPadding)
            }
        }
    }

    override fun onDataReady(taskResult: Any?) {
        val callback = secondary as SourceGenerator
        val taskSnapshot = primary as LoadData<*>

        val currentTask = callback.loadingData
        if (currentTask != null && currentTask === taskSnapshot) {
            val cacheStrategy = callback.helper.cacheStrategy

            val shouldNotifySuccess = taskResult != null &&
                    cacheStrategy.isDataCacheable(taskSnapshot.fetcher.dataSource)

            if (shouldNotifySuccess) {
                callback.dataToCache = taskResult
                callback.callback.reschedule()
            } else {
                val fetcherCallback = callback.callback
                val trackGroupInfo = taskSnapshot.sourceKey
                val chunkData = taskSnapshot.fetcher

                fetcherCallback.onFetchReady(trackGroupInfo, taskResult, chunkData, chunkData.dataSource, callback.originalKey)
            }
        }
    }

    override fun cleanupSubscriptions() {
        (primary as VariableSource).cleanupSubscriptions()
    }

    override fun declare(variable: Variable?) {
        (primary as VariableSource).declare(variable)
    }

    override fun toString(): String {
        if (kind == 5) {
            return "Pair{${primary} ${secondary}}"
        }
        return super.toString()
    }

    override fun bindTo(program: SqlProgram) {
        a_2.f(program, secondary as Array<Any?>?)
    }

    fun consume(timeUs: Long, data: ByteParser) {
        if (data.bytesLeft() < 9) {
            return
        }
        val userDataStartCode = data.readInt()
        val userDataIdentifier = data.readInt()
        val userDataTypeCode = data.readUnsignedByte()
        // User data with the "GA94" identifier carries the caption bytes
        if (userDataStartCode == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
            CaptionReader.consume(timeUs, data, secondary as Array<TrackOutput?>)
        }
    }

    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val channelFormat = (primary as List<*>)[i] as b_2
            val mimeType = channelFormat.n
            Checks.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = mimeType
            builder.selectionFlags = channelFormat.f
            builder.language = channelFormat.d
            builder.accessibilityChannel = channelFormat.F
            builder.initializationData = channelFormat.p
            trackOutput.format(b_2(builder))
            outputs[i] = trackOutput
        }
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val factory = primary as ConstructorSupplier?

        var extractorConstructor: Constructor<*>? = null
        val lock = secondary as AtomicBoolean

        synchronized(lock) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    extractorConstructor = factory!!.getConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    extractorConstructor = null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }

        val constructor = extractorConstructor ?: return null

        return try {
            constructor.newInstance(*args) as Extractor // Kotlin's spread syntax for varargs
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }
}
