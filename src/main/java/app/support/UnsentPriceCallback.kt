/*
 * Handles the result of the payout POST sent by reportUnsentPrice by keeping KEY_UNSENT_PRICE_USD
 * consistent. A response with code 200 zeroes the stored total. A failure or any other code adds
 * sentUsd back, so it is included in the next report.
 */
package app.support

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import prefs.AppPreferences
import java.io.IOException

class UnsentPriceCallback(val sentUsd: Float) : Callback {

	override fun onFailure(call: Call, e: IOException) {
			val prefs = AppPreferences.getStore().preferences
			val finalUsd = prefs.getFloat("KEY_UNSENT_PRICE_USD", 0f) + sentUsd
			prefs.edit().putFloat(
				"KEY_UNSENT_PRICE_USD",
				finalUsd
			).apply()
		}

	override fun onResponse(call: Call, response: Response) {
			// Only exactly 200 counts as success; other 2xx codes are treated like failures.
			if (response.code == 200) {
				AppPreferences.getStore().preferences.edit().putFloat(
					"KEY_UNSENT_PRICE_USD",
					0f
				).apply()
			}
			else {
				val prefs = AppPreferences.getStore().preferences
				val usd = prefs.getFloat("KEY_UNSENT_PRICE_USD", 0f) + sentUsd
				prefs.edit().putFloat(
					"KEY_UNSENT_PRICE_USD",
					usd
				).apply()
			}
		}
	}
