/*
 * Adapts Glide's model-loader interface so that one class can serve four kinds of request, chosen
 * by the integer kind fixed at construction. handles() decides whether a model belongs to this
 * loader. buildLoadData() then pairs an ObjectKey built from the model with a fetcher:
 * AppIconFetcher for kind 0, a fetcher borrowed from MediaStoreFileLoader for kind 1, or a
 * ThumbFetcher for image (2) and video (other) thumbnails.
 */
package app.support

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.signature.ObjectKey

class MediaLoader private constructor(
	val kind: Int,		//0 - app icon, 1 - media uri, 2 - image thumbnail, other - video thumbnail
	val appContext: Context
): ModelLoader<Any, Any> {

	/**
	 * The flag argument is ignored and the context is kept exactly as passed, whereas the
	 * two-argument constructor stores the application context.
	 */
	constructor(context: Context, flag: Boolean, kind: Int): this(kind, context)

	constructor(context: Context, kindOf: Int): this(kindOf, context.applicationContext)

	/**
	 * Every kind except 0 casts the model to Uri, so a model of another type fails the cast
	 * instead of returning false.
	 */
	override fun handles(o: Any): Boolean {
		return when (kind) {

			0 -> true
			1 -> MediaStoreUtil.isMediaStoreUri(o as Uri)
			// Image and video MediaStore URIs are told apart only by whether any path segment
			// equals "video", so kinds 2 and other never both accept the same URI.
			2 -> (o as Uri).run {
				MediaStoreUtil.isMediaStoreUri(this) && !pathSegments.contains("video")
			}
			else -> (o as Uri).run {
				MediaStoreUtil.isMediaStoreUri(this) && pathSegments.contains("video")
			}

		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun buildLoadData(o: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
		when (kind) {

			0 -> {
				val key = ObjectKey(o)
				val fetcher = AppIconFetcher(appContext, o as ApplicationInfo)
				return ModelLoader.LoadData(key, fetcher as DataFetcher<Any>)
			}

			1 -> {
				val key = ObjectKey(o)
				val fetcher = MediaStoreFileLoader(appContext).buildLoadData(o as Uri, width, height, options)!!.fetcher
				return ModelLoader.LoadData(key, fetcher as DataFetcher<Any>)
			}

			// Returning null lets Glide fall through to other loaders for large or original-size
			// requests; Integer.MIN_VALUE is Glide's SIZE_ORIGINAL. For example, 300x200 gets a
			// thumbnail, while 600x200 or 512x385 gets null.
			2 -> {
				// only small, explicitly sized requests are served as thumbnails
				val isSmall = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
						width <= 512 &&
						height <= 384
				if (!isSmall)
					return null
				val key = ObjectKey(o)
				val fetcher = ThumbFetcher.buildImageFetcher(appContext, o as Uri)
				return ModelLoader.LoadData(key, fetcher as DataFetcher<Any>)
			}

			else -> {
				val isSmall = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
						width <= 512 &&
						height <= 384
				if (!isSmall)
					return null
				// The video thumbnail only stands in for the default frame; a request for a
				// specific frame time resolves to a value other than -1 and is left to other
				// loaders.
				val size = options.get(VideoDecoder.TARGET_FRAME)
				if (size == null || size as Long != -1L)
					return null
				val key = ObjectKey(o)
				val fetcher = ThumbFetcher.buildVideoFetcher(appContext, o as Uri)
				return ModelLoader.LoadData(key, fetcher as DataFetcher<Any>)
			}

		}
	}

}
