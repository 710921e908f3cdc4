/*
 * Supplies fixed fallback values through the ValueProvider, SettingsParser and TemplateProvider
 * interfaces, chosen by the variant passed in. Its settings parser ignores the JSON and builds the
 * same defaults every time: eight custom exception events per session, report collection on, ANR
 * and build-id collection off, upload rate 10.0, backoff base 1.2, step 60, and expiry one hour
 * from now. get() returns a string, the default event store config or Clock(1), depending on the
 * variant. Template lookup always yields null.
 */
package app.config

import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData

import session.SessionSettings

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider

import android.util.DisplayMetrics
import android.view.View

import app.prerequisite.MediaUriUtils

import clock.Clock

import eventstore.EventStoreConfig

import org.json.JSONObject

import parsing.JsonTemplate

import providers.ValueProvider

import settings.Settings
import settings.SettingsParser

import templates.TemplateProvider

class DefaultSettingsProvider(val variant: Int) : ValueProvider, SettingsParser, TemplateProvider {

    companion object {

        fun createDefaultSettings(timeSource: CurrentTimeProvider): Settings {
            val SESSION_SETTINGS = SessionSettings(8)
            val FEATURES = FeatureFlagData(true, false, false)
            // 3,600,000 ms is one hour. Expiry is taken from System.currentTimeMillis, not from
            // the passed time source.
            val cacheDuration =
                    3600000.toLong()
            val cacheExpiration =
                    System.currentTimeMillis() + cacheDuration
            return Settings(
                    cacheExpiration,
                    SESSION_SETTINGS,
                    FEATURES,
                    10.0,
                    1.2,
                    60)
        }
        fun dpToPx(view: View): Float {
            val displayMetrics: DisplayMetrics = view.resources.displayMetrics
            // Converts a fixed 10 dp using the view's display metrics; the view's own size plays
            // no part.
            return MediaUriUtils.convertDpToPx(10, displayMetrics)
        }
    }

    private fun ignore(value: Any?) {}

    override fun parseSettings(timeSource: CurrentTimeProvider, json: JSONObject): Settings {
        return createDefaultSettings(timeSource)
    }

    fun clearList(value: Any?) {
        // Variant 5 leaves the value untouched. Any other variant casts it to a mutable list and
        // clears it, so a non-list value throws ClassCastException.
        when (variant) {
            5 -> {}
            else -> (value as MutableList<*>).clear()
        }
    }

    override fun get(templateId: String): JsonTemplate? {
        return null
    }

    override fun get(): Any {
        return when (variant) {
            1 -> "com.google.android.datatransport.events"
            2 -> EventStoreConfig.DEFAULT
            else -> Clock(1)
        }
    }
}
