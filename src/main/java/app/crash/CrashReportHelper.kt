/*
 * Bundles several roles behind one variant-keyed class. It parses a settings JSON into Settings,
 * trims repeated frame patterns from stack traces, creates empty lists, applies elevation and
 * padding to a CardView shadow background, and returns a default value from get(). The members
 * share no state other than variant, so they can be called in any order. The secondary constructor
 * discards its arguments and uses variant 10. Event logging and close do nothing, and version
 * lookup always returns null.
 */
package app.crash

import androidx.cardview.widget.CardView

import app.prerequisite.RequestHolder

import cardshadow.CardPadding
import cardshadow.RoundRectBackground

import clock.Clock

import containers.TemplateContainer

import environment.ParsingEnvironment

import eventstore.EventStoreSchema

import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData

import lists.ListFactory

import logging.EventLog

import java.util.HashMap

import kotlin.math.ceil

import org.json.JSONObject

import parsing.InternalLogger

import providers.ValueProvider

import session.SessionSettings

import settings.Settings
import settings.SettingsParser

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

class CrashReportHelper(val variant: Int) :
    StackTraceTrimmingStrategy,
    ValueProvider,
    ListFactory,
    SettingsParser,
    EventLog,
    ParsingEnvironment {

    constructor(templateContainer: TemplateContainer, internalLogger: InternalLogger) : this(10)

    companion object {
        // Caps how many times a pattern is kept: with 10, the first occurrence plus nine
        // back-to-back matches are copied, and later matches are dropped.
        private const val MAX_REPEATED_FRAMES = 10
    }

    override fun close() {}

    override fun parseSettings(timeSource: CurrentTimeProvider, json: JSONObject): Settings {
        var sessionSettings: SessionSettings

        // Each optX call returns the given default when the key is absent or its value cannot be
        // converted.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDurationInSeconds = json.optInt("cache_duration", 3600)
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration: Int =
                json.optInt("on_demand_backoff_step_duration_seconds", 60)

        sessionSettings =
                if (json.has("session")) {
                    val session = json.getJSONObject("session")
                    SessionSettings(
                            session.optInt("max_custom_exception_events", 8),
                            )
                } else {
                    SessionSettings(
                            JSONObject().optInt("max_custom_exception_events", 8),
                            )
                }

        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is missing or is not an object.
        val features = json.getJSONObject("features")
        val featureSettings =
                FeatureFlagData(
                        features.optBoolean("collect_reports", true),
                        features.optBoolean("collect_anrs", false),
                        features.optBoolean("collect_build_ids", false))
        // Converts seconds to Long milliseconds: the default 3600 gives 3,600,000 ms, one hour.
        val cacheDuration = cacheDurationInSeconds * 1000L
        val cacheExpiration: Long =
                if (json.has("expires_at")) {
                    json.optLong("expires_at")
                } else {
                    System.currentTimeMillis() + cacheDuration
                }

        return Settings(
                cacheExpiration, // timestamp for cache expiration
                sessionSettings, // SessionSettings object
                featureSettings, // FeatureFlagData object
                onDemandUploadRate,
                onDemandBackoffBase,
                onDemandBackoffStepDuration)
    }

    override fun getVersion(): String? {
        return null
    }

    override fun createList(): MutableList<Any?> {
        return mutableListOf()
    }

    /**
     * Removes repeated patterns of frames from the stack trace, keeping at most
     * MAX_REPEATED_FRAMES consecutive occurrences of a pattern. Assume MAX_REPEATED_FRAMES = 2 then
     *
     * <pre>
     * stack1
     * stack2
     * stack3
     * stack2
     * stack3
     * stack2
     * stack3
     * stack4
     * stack5
     *
     * Will be transformed into:
     *
     * stack1
     * stack2
     * stack3
     * stack2
     * stack3
     * stack4
     * stack5
     * </pre>
     *
     * The original array is returned when nothing was removed.
     */
    override fun getTrimmedStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index of its latest occurrence. When a frame repeats, the
        // distance between the two occurrences is the length of a candidate pattern.
        val indices: MutableMap<StackTraceElement, Int> =
                HashMap<StackTraceElement, Int>()
        var writeIndex = 0
        var repetition = 1
        // Worst-case buffer the size of the input; writeIndex counts the frames kept so far.
        val trimmed = arrayOfNulls<StackTraceElement>(trace.size)

        var i = 0
        while (i < trace.size) {
            val element = trace[i]

            // we have seen this frame recently, check for a pattern
            val index = indices[element]
            if (index != null) {
                // For A B C B C B C D at i=3, B was last seen at 1, so the pattern B C has length
                // 2. Because 3+2 <= 8, frames 1–2 are compared with 3–4; they match and are copied
                // with repetition 2. At i=5 frames 3–4 are compared with 5–6 and copied with
                // repetition 3. D then resets the count, and all eight frames survive under a cap
                // of 10.
                val patternLength = i - index

                // don't check for patterns that would surely run off the end of the trace
                if (i + patternLength <= trace.size) {

                    // compare the frames since the last occurrence with the frames that follow
                    var matched = true
                    for (offset in 0 until patternLength) {
                        if (trace[index + offset] != trace[i + offset]) {
                            matched = false
                            break
                        }
                    }

                    if (matched) {
                        // if encountering the same trace per maxCount times, stop copying over
                        // frames
                        if (repetition < MAX_REPEATED_FRAMES) {
                            // Copies the whole matched block while under the cap; once the cap is
                            // reached, the block is skipped without copying.
                            System.arraycopy(trace, i, trimmed, writeIndex, patternLength)
                            writeIndex += patternLength
                            repetition++
                        }

                        // Moves the anchor forward so the next repetition is measured from this
                        // block.
                        indices[element] = i

                        // matched trace, skip this portion of the original
                        i += patternLength
                        continue
                    }
                }
            }
            // Any frame that does not complete a match resets the count, so only back-to-back
            // repetitions count toward the cap.
            repetition = 1

            // mark this frame's location in the trace for potential future loop detection
            indices[element] = i
            trimmed[writeIndex++] = trace[i]
            i++
        }

        // check if enough frames were removed to actually trim the array copy
        if (writeIndex < trace.size) {
            // Copies only the kept frames into an array of exactly that size.
            val output = arrayOfNulls<StackTraceElement>(writeIndex)
            System.arraycopy(trimmed, 0, output, 0, writeIndex)
            @Suppress("UNCHECKED_CAST")
            return output as Array<StackTraceElement>
        }
        return trace
    }

    override fun onEvent(timestamp: Long, name: String) {}

    /**
     * Syncs the holder's RoundRectBackground with the card's compat-padding and corner-overlap
     * flags and with the given elevation. Bounds are rebuilt and the drawable invalidated only
     * when one of them changed. Shadow padding is then zero without compat padding, or otherwise
     * the CardPadding values rounded up. Both holder fields are cast with as, so other types throw
     * ClassCastException.
     */
    fun updateCardPadding(holder: RequestHolder, maxCardElevation: Float) {
        val expectedCompatPadding: Boolean
        val drawable: RoundRectBackground = holder.cardBackground as RoundRectBackground
        val cardView = holder.cardView as CardView
        expectedCompatPadding = cardView.getUseCompatPadding()

        val cardElevation = maxCardElevation
        val offsetEnabled: Boolean = cardView.getPreventCornerOverlap()
        if (cardElevation != drawable.elevation ||
                        (drawable.useCompatPadding != expectedCompatPadding) ||
                        (drawable.preventCornerOverlap != offsetEnabled)) {
            drawable.elevation = cardElevation
            drawable.useCompatPadding = expectedCompatPadding
            drawable.preventCornerOverlap = offsetEnabled
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }

        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
        } else {
            val shadowDrawable: RoundRectBackground = holder.cardBackground as RoundRectBackground
            // Rounding up, for example 4.2 px to 5, keeps the padding from falling below the
            // computed shadow. The horizontal value is used for both left and right.
            val cardHorizontalPadding =
                    ceil(CardPadding.horizontalPadding(shadowDrawable.elevation, shadowDrawable.radius, cardView.preventCornerOverlap).toDouble()).toInt()
            val cardVerticalPadding =
                    ceil(CardPadding.verticalPadding(shadowDrawable.elevation, shadowDrawable.radius, cardView.preventCornerOverlap).toDouble()).toInt()
            holder.setShadowPadding(
                    cardHorizontalPadding,
                    cardVerticalPadding,
                    cardHorizontalPadding,
                    cardVerticalPadding)
        }
    }

    override fun get(): Any {
        return when (variant) {
            // Variant 1 gives the default event store schema; any other variant, including the 10
            // from the secondary constructor, gives Clock(0).
            1 -> EventStoreSchema.DEFAULT
            else -> Clock(0)
        }
    }
}
