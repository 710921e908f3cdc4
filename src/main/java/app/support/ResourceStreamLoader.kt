package app.support

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import loader.DataLoader
import loader.DataLoaderFactory
import loader.LoaderRegistry
import loader.ResourceDataLoader
import loader.StreamOpener
import util.ValueSupplier
import java.io.InputStream

class ResourceStreamLoader(
	val context: Context,
	val kind: Int	//0 - app icons, 1 - raw resources, other - resources through the registry
): DataLoaderFactory, StreamOpener, ValueSupplier {

	override fun getDataClass() = InputStream::class.java

	/**
	 * The caller must hand the stream back to close, which casts it to InputStream.
	 */
	override fun open(resources: Resources, resId: Int, theme: Resources.Theme?): Any? {
		return resources.openRawResource(resId)
	}

	override fun close(o: Any?) {
		(o as InputStream).close()
	}

	override fun build(multiFactory: LoaderRegistry): DataLoader {
		return when (kind) {

			0 -> MediaLoader(context, false, 0)
			1 -> ResourceDataLoader(context, this)
			else -> {
				// javaObjectType requests the loader registered for boxed java.lang.Integer
				// models, not primitive int.
				val ts = multiFactory.getLoader(Int::class.javaObjectType, InputStream::class.java)
				ResourceDataLoader(context, ts)
			}

		}
	}

	/**
	 * Yields null rather than throwing if the service is unavailable.
	 */
	override fun get() = context.getSystemService(Context.CONNECTIVITY_SERVICE)
			as ConnectivityManager?

}
