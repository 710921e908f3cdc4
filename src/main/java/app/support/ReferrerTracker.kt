/*
 * Reads the Play install referrer once per install, parses its query-style parameters and derives
 * a network id from them. The network id is stored in AppPreferences, where
 * PermissionUtils.reportUnsentPrice later uses it as its postback base URL. Unless
 * KEY_REFERRER_SENT is already set, an empty POST is also made to the network id. parseReferrer is
 * a pure helper, and start drives the connection, parsing, flag writing and saving in that order.
 */
package app.support

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import common.ReferrerSentCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.AppPreferences

class ReferrerTracker {

	companion object {

		/**
		 * Each referrer key maps to the literal token that is replaced inside the network_id
		 * value. A key missing from the referrer makes its token become empty.
		 */
		val utmPlaceholders = mapOf(
			"utm_medium" to "{utm_medium}",
			"utm_source" to "{utm_source}",
			"utm_campaign" to "{utm_campaign}"
		)

		/**
		 * Only %3D and %26 are decoded, in either case. A parameter with no '=' or starting with
		 * '=' becomes a whole key, and a missing value becomes the string "null". For example,
		 * "a%3D1%26b" gives {a=1, b=null}, and a repeated key keeps its last value.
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
				preferences.edit().putString(
					"KEY_NETWORK_ID",
					networkId
				).apply()
			}
			// The network id is saved on every call, but the POST is skipped once
			// KEY_REFERRER_SENT is true.
			if (!AppPreferences.getStore().preferences
					.getBoolean("KEY_REFERRER_SENT", false)) {
				val url = networkId
				val client = OkHttpClient()
				val builder = Request.Builder()
				val reg = builder.url(url).post(ByteArray(0).toRequestBody()).build()
				client.newCall(reg).enqueue(ReferrerSentCallback(5))
			}
		}
	}

	var referrerClient: InstallReferrerClient? = null

	/**
	 * Reads the install referrer once per install (KEY_REFERRER_READ): its network_id parameter,
	 * with the {utm_*} placeholders filled from the referrer's own utm values, is saved as the
	 * network id the revenue postback goes to.
	 */
	fun start(context: Context) {
		val prefs = AppPreferences.getStore().preferences
		// KEY_REFERRER_READ is set only after a successful read, so a failed connection or
		// RemoteException leaves it false and a later start retries.
		if (prefs.getBoolean("KEY_REFERRER_READ", false)) return
		val client = InstallReferrerClient.newBuilder(context).build()
		referrerClient = client
		client.startConnection(object : InstallReferrerStateListener {
			override fun onInstallReferrerSetupFinished(responseCode: Int) {
				if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
				val params = try {
					parseReferrer(client.installReferrer.installReferrer ?: "")
				} catch (e: RemoteException) {
					return
				} finally {
					// The finally block ends the connection after both a successful read and a
					// RemoteException.
					client.endConnection()
				}
				prefs.edit().putBoolean("KEY_REFERRER_READ", true).apply()
				// The read flag is already written here, so a referrer without network_id is never
				// read again.
				var networkId = params["network_id"] ?: return
				// For example, network_id "x?s={utm_source}" with utm_source=g becomes "x?s=g".
				utmPlaceholders.forEach { (key, placeholder) -> networkId = networkId.replace(placeholder, params[key] ?: "") }
				saveNetworkId(this@ReferrerTracker, networkId)
			}

			override fun onInstallReferrerServiceDisconnected() {}
		})
	}

}
