package app.support

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.bumptech.glide.h_2
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e_2

class AppIconFetcher(
	val context: Context,
	val appInfo: ApplicationInfo
): e_2 {

	/**
	 * Loads synchronously and holds nothing, so b and cancel have nothing to release or abort.
	 */
	override fun a() = Drawable::class.java

	override fun b() {

	}

	override fun cancel() {

	}

	override fun d() = 1

	override fun e(priority: h_2, callback: d_2) {
		val icon = context.packageManager.getApplicationIcon(appInfo)
		callback.r(icon)
	}

}
