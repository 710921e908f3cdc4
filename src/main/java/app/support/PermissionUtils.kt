/*
 * Gathers stateless helpers for runtime checks and two side-effecting actions. The checks cover
 * overlay permission, media read permissions and usage-stats access. The actions open a URL in
 * another app and report a revenue amount to the stored network id. The report reads
 * KEY_NETWORK_ID and KEY_UNSENT_PRICE_USD from AppPreferences, and UnsentPriceCallback later
 * updates the unsent total depending on the result.
 */
package app.support

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.AppPreferences
import java.util.Locale

object PermissionUtils {
	
	fun hasOverlayPermission(context: Context): Boolean {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			Settings.canDrawOverlays(context)
		else true
	}
	
	val MEDIA_PERMISSIONS = arrayOf(
			Manifest.permission.READ_MEDIA_IMAGES,
			Manifest.permission.READ_MEDIA_VIDEO,
			Manifest.permission.READ_MEDIA_AUDIO
	)
	
	/**
	 * Besides checking, a granted permission clears the AppPreferences flag stored under the
	 * permission's own name.
	 */
	fun isPermissionGranted(context: Context, permission: String): Boolean {
		val result = ContextCompat.checkSelfPermission(context, permission) ==
				PackageManager.PERMISSION_GRANTED
		if (result)
			AppPreferences.getStore().putFlag(permission, false)
		return result
	}
	
	fun hasMediaPermissions(context: Context): Boolean {
		// Below API 33 this returns true with no check. From API 33 it stops at the first
		// permission of the three that is not granted.
		if (Build.VERSION.SDK_INT >= 33) {
			MEDIA_PERMISSIONS.forEach {
				if (!isPermissionGranted(context, it))
					return false
			}
		}
		return true
	}
	
	fun hasUsageStatsAccess(context: Context): Boolean {
		return try {
			val appInfo = context.packageManager
					.getApplicationInfo(context.packageName, 0)
			val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
			val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, appInfo.uid, appInfo.packageName)
			else appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, appInfo.uid,
					appInfo.packageName)
			// Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED give false even where the
			// permission might otherwise apply.
			result == AppOpsManager.MODE_ALLOWED
		} catch (e: PackageManager.NameNotFoundException) {
			false
		}
	}

	fun openUrl(activity: FragmentActivity, url: String) {
		val uri = Uri.parse(url)
		val intent = Intent(Intent.ACTION_VIEW, uri)
		// Resolving first avoids ActivityNotFoundException when no app handles the URI; a toast is
		// shown instead.
		if (intent.resolveActivity(activity.packageManager) != null)
			activity.startActivity(intent)
		else Toast.makeText(activity, "No activity to handle request", Toast.LENGTH_SHORT).show()
	}

	fun reportUnsentPrice(usd: Float) {
		val prefs = AppPreferences.getStore().preferences
		val networkId = prefs.getString("KEY_NETWORK_ID", "") ?: ""
		// With no network id the call returns, and this usd is not added to the stored unsent
		// total either.
		if (networkId.isEmpty())
			return
		// The payout is the stored unsent total plus usd, with nine decimals and Locale.US so the
		// separator is always a dot. For example, 0.5 stored plus 0.25 gives
		// "&payout=0.750000000".
		val urlStr = networkId + "&payout=" + String.format(Locale.US, "%.9f",
				prefs.getFloat("KEY_UNSENT_PRICE_USD", 0f) + usd)
		val requestBody = ByteArray(0).toRequestBody()
		val builder = Request.Builder()
		val request = builder.url(urlStr).post(requestBody).build()
		val client = OkHttpClient()
		client.newCall(request).enqueue(UnsentPriceCallback(usd))
	}
}
