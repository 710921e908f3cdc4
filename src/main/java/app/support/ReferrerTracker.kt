package app.support

import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import common.EntryFactory
import http.HttpClient
import http.RequestBuilder
import httpbase.HttpConstants
import prefs.AppPreferences

class ReferrerTracker {

	companion object {

		val utmPlaceholders = mapOf(
			"utm_medium" to "{utm_medium}",
			"utm_source" to "{utm_source}",
			"utm_campaign" to "{utm_campaign}"
		)

		/**
		 * Only %3D and %26 are decoded, case-insensitively. "utm_source%3Dx%26a" gives
		 * {utm_source=x, a="null"}. A repeated key keeps its first position but takes the last
		 * value.
		 */
		fun parseReferrer(referrerString: String) : LinkedHashMap<String, String> {
			val decoded = referrerString
				.replace("%3D", "=", ignoreCase = true)
				.replace("%26", "&", ignoreCase = true)
			val params = decoded.split("&")
			val result = linkedMapOf<String, String>()
			for (param in params) {
				val idx = param.indexOf("=")
				val key = if (idx > 0) param.substring(0, idx) else param
				val value = if (idx > 0 && param.length > idx + 1) param.substring(idx + 1) else "null"
				result[key] = value
			}
			return result
		}

		fun saveNetworkId(tracker: ReferrerTracker, networkId: String) {
			AppPreferences.getStore().run {
				(preferences as SharedPreferences).edit().putString(
					"KEY_NETWORK_ID",
					networkId
				).apply()
			}
			// Sent only while KEY_REFERRER_SENT is false. This method never sets that flag, so
			// each call with it unset sends again.
			if (!(AppPreferences.getStore().preferences as SharedPreferences)
					.getBoolean("KEY_REFERRER_SENT", false)) {
				val url = networkId
				val client = HttpClient()
				val builder = RequestBuilder()
				val reg = builder.url(url).body(HttpConstants.DEFAULT_BODY).build()
				client.newCall(reg).enqueue(EntryFactory(5))
			}
		}
	}

	var referrerClient: InstallReferrerClient? = null

}
