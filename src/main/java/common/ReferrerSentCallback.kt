package common

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import prefs.AppPreferences
import java.io.IOException

/**
 * The answer callback of the install-referrer ping (ReferrerTracker.saveNetworkId, kind 5): a 200
 * marks the referrer sent (KEY_REFERRER_SENT), so later saves don't send it again; anything else
 * leaves it unsent.
 */
class ReferrerSentCallback(private val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (kind == 5 && it.code == 200) {
                AppPreferences.getStore().preferences.edit()
                    .putBoolean("KEY_REFERRER_SENT", true).apply()
            }
        }
    }
}
