/*
 * Bundles several unrelated callbacks behind one wrapper: it saves typed values as expiring JSON
 * rows, moves a tab pager and runs tab title click actions, reads MP4-boxed WebVTT cues, schedules
 * cascading submenu hover hand-over, tracks native ad loading, opens file channels and runs
 * callables as task continuations. Every callback reads the single `target` object and casts it to
 * the type that callback needs. So an instance only serves the callbacks that match what it was
 * built around. The companion parser turns such JSON back into the matching stored value type.
 */
package app.wrapper

import ads.NativeAdManager
import android.os.SystemClock
import android.view.View
import androidx.media3.common.C
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.room.B_2
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.fragments.ResultFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.yandex.div.storage.RawJsonRepositoryException
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import cues.SubtitleCue
import cues.SubtitleCueBuilder
import debug.DebugFlags
import divtabs.TabItem
import divtabs.TabbedCardUi
import divview.DivHostView
import errorlog.ErrorCollector
import io.appmetrica.analytics.AppMetrica
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.net.URL
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.regex.Pattern
import jsonstore.RawJsonStore
import kotlin.NoWhenBranchMatchedException
import lambdas.ProviderLambda
import lambdas.StatementsLambda
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import android.view.MenuItem
import model.DivActionData
import org.json.JSONException
import org.json.JSONObject
import providers.ValueProvider
import rawjson.RawJsonEntry
import sql.Statement
import sql.StatementFactory
import sql.TransactionRunner
import stored.BooleanValue
import stored.ColorValue
import stored.IntegerValue
import stored.NumberValue
import stored.StringValue
import stored.UrlValue
import subtitle.ParsedSubtitle
import subtitle.SampleParser
import subtitle.TimedCues
import tabs.Tab
import tabs.TabReselectedListener
import tabs.TabSelectedListener
import tabs.TabTitlesView
import types.ValueTypes
import values.StoredValue
import webvtt.CueInfoBuilder
import webvtt.CueTextParser

/**
 * `target` is untyped, and each override casts it on every call. Calling a callback whose expected
 * type does not match the wrapped object throws ClassCastException.
 */
class DelegatingCallback(val target: Any) : MenuItemHoverListener, org.chromium.net.c_2, Continuation<Any?, Any?>,
    NativeAdLoadListener, TabSelectedListener, TabReselectedListener, SampleParser {

    /**
     * Wraps the provider in a Kotlin `Lazy`, which is the shape `storeValue` expects when it
     * unwraps `target`.
     */
    constructor(provider: ValueProvider) : this(lazy(ProviderLambda(provider, 22)))
    /**
     * Gives `parseWebvttSamples` a reusable byte buffer as its target.
     */
    constructor() : this(ParsableByteArray())

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseStoredValue(typeCode: Int, name: String, json: JSONObject): StoredValue {
            // Reads the same "value" key for every kind. A missing key, or a value of the wrong
            // JSON type, makes the org.json getter throw JSONException.
            return when (ValueTypes.ordinalOf(typeCode)) {
                0 -> {
                    val string = json.getString("value")
                    StringValue(name, string)
                }

                1 -> {
                    val longValue = json.getLong("value")
                    IntegerValue(name, longValue)
                }

                2 -> {
                    val booleanValue = json.getBoolean("value")
                    BooleanValue(name, booleanValue)
                }

                3 -> {
                    val doubleValue = json.getDouble("value")
                    NumberValue(name, doubleValue)
                }

                4 -> {
                    val string = json.getString("value")
                    val color = StoredValue.parseColor(string)
                    ColorValue(name, color)
                }

                5 -> {
                    val string = json.getString("value")
                    // The URL is only built to validate the string, and the string itself is what
                    // gets stored. A malformed one is rethrown as IllegalArgumentException naming
                    // the bad text.
                    try {
                        URL(string)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $string")
                    }
                    UrlValue(name, string)
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Writes one value to both the in-memory cache and the database in a single transaction. It
     * returns true only when the transaction reports no errors, and each error is also passed to
     * `errorCollector`.
     */
    fun storeValue(storedValue: StoredValue, lifetimeSeconds: Long, errorCollector: ErrorCollector): Boolean {
        // The key is prefixed so that stored values share the raw JSON store with other entries
        // without colliding.
        val id = "stored_value_" + storedValue.key()
        val isString = storedValue is StringValue
        // Strings, integers, booleans and numbers go into the JSON as they are. Colors and URLs
        // are stored as their `toString()` text.
        val rawValue: Any? =
            if (isString || storedValue is IntegerValue || storedValue is BooleanValue || storedValue is NumberValue) {
                storedValue.value()
            } else {
                if (storedValue !is UrlValue && storedValue !is ColorValue) {
                    throw NoWhenBranchMatchedException()
                }
                storedValue.value().toString()
            }
        val json = JSONObject()
        // The expiry is an absolute wall-clock time in milliseconds. For example, a lifetime of 60
        // seconds stored at time T gives T + 60000.
        json.put("expiration_time", lifetimeSeconds * 1000 + System.currentTimeMillis())
        // numeric code of the stored value kind, mapped to its type name below
        val typeCode = when {
            isString -> 1
            storedValue is IntegerValue -> 2
            storedValue is BooleanValue -> 3
            storedValue is NumberValue -> 4
            storedValue is ColorValue -> 5
            storedValue is UrlValue -> 6
            else -> throw NoWhenBranchMatchedException()
        }
        val typeName = when (typeCode) {
            1 -> "string"
            2 -> "integer"
            3 -> "boolean"
            4 -> "number"
            5 -> "color"
            6 -> "url"
            else -> throw NullPointerException()
        }
        json.put("type", typeName)
        json.put("value", rawValue)
        val entries = listOf(RawJsonEntry(id, json))
        // Only valid for instances built from a ValueProvider; reading `value` forces the lazy
        // store on first use.
        val store = (target as Lazy<*>).value as RawJsonStore
        // The cache is updated before the database write, so it keeps the new entry even when the
        // transaction below fails.
        for (rawJson in entries) {
            store.cache.put(rawJson.id, rawJson)
        }
        val statementFactory = store.database.statementFactory as StatementFactory
        val collectStatements = StatementsLambda(3, statementFactory, entries)
        val statements = ArrayList<Statement>()
        collectStatements.invoke(statements)
        // All statements gathered into the list run together through the factory's transaction
        // runner.
        val result = (statementFactory.runner as TransactionRunner).execute(1, *statements.toTypedArray())
        val exceptions = ArrayList<RawJsonRepositoryException>()
        exceptions.addAll(RawJsonStore.toExceptions(result.errors))
        for (exception in exceptions) {
            errorCollector.logError(exception)
        }
        // Because errors are only logged and not thrown, callers learn of a failed write from the
        // false result alone.
        return exceptions.isEmpty()
    }

    /**
     * Hands this parser, the raw bytes and the length to an outside helper and returns whatever it
     * builds.
     */
    override fun parseResponse(offset: Int, length: Int, data: ByteArray): ParsedSubtitle {
        return net.pubnative.lite.sdk.banner.presenter.a_2.c(this, data, length)
    }

    /**
     * The tab listener is itself a DelegatingCallback that wraps the card UI. Selecting a tab
     * moves that UI's pager to the tab's position, and nothing happens while no listener is set.
     */
    override fun onPageSelected(tab: Tab) {
        val listener = (target as TabTitlesView).tabsListener ?: return

        val position = tab.position
        ((listener as DelegatingCallback).target as TabbedCardUi).pager.setCurrentItem(position)
    }

    /**
     * Runs the title click action of the reselected tab. It does nothing when there is no
     * listener, no item list, no item at that position, or no action.
     */
    override fun onTabReselected(tab: Tab) {
        val titlesView = target as TabTitlesView
        if (titlesView.tabsListener == null) {
            return
        }
        val position = tab.position
        val items = titlesView.tabItems
        if (items != null) {
            val item = items[position] as TabItem?
            val action: DivActionData? = if (item == null) null else item.tab.titleClickAction
            if (action != null) {
                val eventManager = ((titlesView.tabsListener as DelegatingCallback).target as TabbedCardUi).eventManager
                if (action.payload != null) {
                    val debugLevel = DebugFlags.level
                }
                val bindingContext = eventManager.bindingContext
                val divView = bindingContext.divView
                val hostView = divView as? DivHostView
                val actionHandler = hostView?.actionHandler
                val actionBinder = eventManager.actionBinder
                val resolver = bindingContext.resolver
                // The action only fires when its enabled expression evaluates to true against the
                // current resolver. It is dispatched as a "click", with the host's action handler
                // when the view is a DivHostView and null otherwise.
                if (action.isEnabled.evaluate(resolver) as Boolean) {
                    actionBinder.handleAction(divView, resolver, action, "click", null, actionHandler)
                }
            }
        }
    }

    /**
     * Opens a new input stream on each call, and the caller owns the returned channel and must
     * close it. A missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun b(): FileChannel {
        return FileInputStream(target as File).channel
    }

    /**
     * Walks the top-level boxes of one sample and emits every parsed cue in a single `accept` call
     * once all bytes are used. The start and end times are left unset for the caller to fill in.
     */
    override fun parseWebvttSamples(data: ByteArray, offset: Int, length: Int, output: Consumer<Any>) {
        val buffer = target as ParsableByteArray
        // The limit is set to offset + length and reading starts at offset, so only the given
        // slice is parsed.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val cueList = ArrayList<SubtitleCue>()
        while (true) {
            if (buffer.bytesLeft() <= 0) {
                output.accept(TimedCues(cueList, C.TIME_UNSET, C.TIME_UNSET))
                return
            }
            // Each box starts with a 4-byte size, which counts the 8-byte header, followed by a
            // 4-byte type. Fewer than 8 bytes left fails with IllegalArgumentException.
            Assertions.checkArgument(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val boxSize = buffer.readInt()
            // 1987343459 is the "vttc" cue box type
            if (buffer.readInt() != 1987343459) {
                // Boxes other than cue boxes are skipped whole, using their size minus the header.
                buffer.skipBytes(boxSize - 8)
            } else {
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var cueBuilder: SubtitleCueBuilder? = null
                // Consumes the child boxes until the cue box's bytes are used up. For example, a
                // 40-byte cue box leaves 32 bytes, and children of 12 and 20 bytes bring that to
                // 20 and then 0.
                while (remaining > 0) {
                    Assertions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.")
                    val childSize = buffer.readInt()
                    val childType = buffer.readInt()
                    remaining -= 8
                    val payloadLength = childSize - 8
                    val bytes = buffer.data
                    val position = buffer.position
                    val sdkInt = Util.SDK_INT
                    val payload = String(bytes, position, payloadLength, Charsets.UTF_8)
                    buffer.skipBytes(payloadLength)
                    remaining -= payloadLength
                    if (childType == 1937011815) {
                        // "sttg": cue settings
                        val cueInfo = CueInfoBuilder()
                        CueTextParser.parseCueSettings(payload, cueInfo)
                        cueBuilder = cueInfo.toCueBuilder()
                    } else if (childType == 1885436268) {
                        // "payl": cue text
                        text = CueTextParser.parseCueText(null, payload.trim(), Collections.emptyList())
                    }
                }
                // A cue with no text child still yields a cue with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: SubtitleCue
                // Without a settings child, the cue is built from a fresh default builder that
                // carries only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = text
                    cue = cueBuilder.build()
                } else {
                    val headerPattern: Pattern = CueTextParser.cueHeaderPattern
                    val cueInfo = CueInfoBuilder()
                    cueInfo.text = text
                    cue = cueInfo.toCueBuilder().build()
                }
                cueList.add(cue)
            }
        }
    }

    /**
     * Cancels only the pending hand-over posted for this menu, since each one is posted with its
     * menu as the token.
     */
    override fun onItemHoverExit(menuBuilder: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(menuBuilder)
    }

    /**
     * Schedules the submenu change 200 ms after hovering starts, so a quick pass across items does
     * not swap menus.
     */
    override fun onItemHoverEnter(menuBuilder: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingMenuPopup
        // A null token removes every pending callback, which cancels hand-overs scheduled from any
        // menu.
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menuBuilder == (showingMenus[index] as CascadingMenuInfo).menu) {
                break
            }
            index++
        }
        // A hovered menu that is not among the showing menus schedules nothing.
        if (index == -1) {
            return
        }
        // The target is the menu one level deeper. With showing menus [root, sub], hovering in
        // root gives sub, while hovering in sub gives null.
        index++
        val nextInfo: CascadingMenuInfo? =
            if (index < showingMenus.size) {
                showingMenus[index] as CascadingMenuInfo
            } else {
                null
            }
        // delayed hand-over to the next submenu, keyed by the hovered menu
        val hoverRunnable = B_2(this, nextInfo, item, menuBuilder, 2)
        // The delay is measured on the uptime clock because `postAtTime` schedules against uptime.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(hoverRunnable, menuBuilder, uptime)
    }

    /**
     * Clears the loading flag and drops any previously held ad, then reports the error code and
     * description to AppMetrica.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val manager = target as NativeAdManager
        manager.isLoading = false
        val loadedAd = manager.nativeAd
        // The old ad's event listener is detached before the reference is released.
        loadedAd?.setNativeAdEventListener(null)
        manager.nativeAd = null
        val errorCode = Pair("errorCode", error.code)
        val errorMsg = Pair("errorMsg", error.description)
        val attributes = mapOf(errorCode, errorMsg)
        AppMetrica.reportEvent("max_native_load_error_", attributes)
    }

    /**
     * Keeps the new ad with the manager's event listener attached. If a result screen is present,
     * it also shows the banner and binds the ad views into it.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        val manager = target as NativeAdManager
        manager.isLoading = false
        nativeAd.setNativeAdEventListener(manager.eventListener)
        manager.nativeAd = nativeAd
        AppMetrica.reportEvent("max_native_load_ok")

        val fragment: ResultFragment? = manager.resultFragment
        if (fragment != null) {
            // `binding!!` throws NullPointerException if the fragment's view binding is not
            // available.
            val bindingModel = fragment.binding!!
            bindingModel.nativeBanner.visibility = View.VISIBLE
            // The ad that gets bound is read from the application-wide manager, not taken from the
            // `nativeAd` parameter. When that manager is unset, the call throws.
            val appManager = AbCleanerApp.nativeManager
                ?: throw UninitializedPropertyAccessException("lateinit property nativeManager has not been initialized")
            val binding = fragment.binding!!

            val nativeAdViewBinder = NativeAdViewBinder.Builder(binding.nativeBanner).setAgeView(binding.age)
                .setBodyView(binding.body).setCallToActionView(binding.callToAction)
                .setDomainView(binding.domain).setFaviconView(binding.favicon).setFeedbackView(binding.feedback)
                .setIconView(binding.icon).setMediaView(binding.media).setPriceView(binding.price)
                .setRatingView(binding.rating).setReviewCountView(binding.reviewCount).setSponsoredView(binding.age)
                .setTitleView(binding.title).setWarningView(binding.warning).build()
            try {
                val ad = appManager.nativeAd
                ad?.bindNativeAd(nativeAdViewBinder)
            } catch (e: NativeAdException) {
                // an ad that fails to bind is left unshown
                bindingModel.nativeBanner.visibility = View.GONE
            }
        }
    }

    override fun reset() {
    }

    /**
     * Runs the wrapped Callable on the calling thread and ignores the incoming task. Its return
     * value becomes the continuation result, and any exception it throws propagates.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }
}
