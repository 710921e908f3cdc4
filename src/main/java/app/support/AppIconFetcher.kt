package app.support

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

class AppIconFetcher(
	val context: Context,
	val appInfo: ApplicationInfo
): DataFetcher<Drawable> {

	/**
	 * Loads synchronously and holds nothing, so cleanup and cancel have nothing to release or abort.
	 */
	override fun getDataClass() = Drawable::class.java

	override fun cleanup() {

	}

	override fun cancel() {

	}

	override fun getDataSource() = DataSource.LOCAL

	override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
		val icon = context.packageManager.getApplicationIcon(appInfo)
		callback.onDataReady(icon)
	}

}
