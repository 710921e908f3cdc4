/*
 * Bundles three Glide-facing roles behind one integer kind. As a ModelLoaderFactory it builds an
 * app-icon MediaLoader, a raw-resource loader or a registry loader, depending on kind. As a
 * StreamOpener it opens and closes raw resource streams. As a GlideSupplier it yields the
 * ConnectivityManager.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.DirectResourceLoader
import loader.StreamOpener
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import java.io.InputStream

class ResourceStreamLoader(
	val context: Context,
	val kind: Int	//0 - app icons, 1 - raw resources, other - resources through the registry
): ModelLoaderFactory<Any, Any>, StreamOpener, GlideSupplier<ConnectivityManager?> {

	override fun getDataClass() = InputStream::class.java

	override fun open(resources: Resources, resId: Int, theme: Resources.Theme?): Any? {
		return resources.openRawResource(resId)
	}

	/**
	 * Expects the object returned by open, so anything other than an InputStream fails the cast.
	 */
	override fun close(o: Any?) {
		(o as InputStream).close()
	}

	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
		return when (kind) {

			0 -> MediaLoader(context, false, 0)
			1 -> DirectResourceLoader.inputStreamFactory(context).build(multiFactory) as ModelLoader<Any, Any>
			else -> {
				// javaObjectType asks the registry for boxed Integer models, which is what Glide
				// registers resource-id loaders under, rather than primitive int.
				val ts = multiFactory.build(Int::class.javaObjectType, InputStream::class.java)
				ts as ModelLoader<Any, Any>
			}

		}
	}

	override fun teardown() {
	}

	/**
	 * The cast is nullable, so a missing service yields null instead of throwing.
	 */
	override fun get() = context.getSystemService(Context.CONNECTIVITY_SERVICE)
			as ConnectivityManager?

}
