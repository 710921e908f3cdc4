package analytics

import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import core.CleanerFeature
import core.CleanerStep
import io.appmetrica.analytics.AppMetrica

/**
 * What the analytics events need to remember between screens (the step and the feature being
 * run) and how ad errors are named in event names.
 */
object EventTracker {

    /** The guided step reported last; cleared when a new category starts. */
    var lastStep: CleanerStep? = null

    /** The home feature the user opened last; the result screen reports it done. */
    var currentFunction: CleanerFeature? = null

    /** Remembers the opened feature and reports the tap (`function_click_<feature>`). */
    fun track(feature: CleanerFeature) {
        currentFunction = feature
        AppMetrica.reportEvent("function_click_" + feature.name)
    }

    /** A short name of an ad error for event names, e.g. "no_fill". */
    fun errorName(error: MaxError): String = when (error.code) {
        MaxErrorCode.NO_FILL -> "no_fill"
        MaxErrorCode.NETWORK_ERROR -> "network"
        MaxErrorCode.NETWORK_TIMEOUT -> "timeout"
        MaxErrorCode.NO_NETWORK -> "no_network"
        else -> "code_" + error.code
    }

    /** Reports a banner error (`max_banner_error_<name>`) with its code and message. */
    fun reportError(error: MaxError) {
        AppMetrica.reportEvent(
            "max_banner_error_" + errorName(error),
            mapOf("errorCode" to error.code, "errorMsg" to error.message)
        )
    }
}
