package app.support

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import app.prerequisite.MediaUriUtils
import decoder.VideoOptions
import key.LoadKey
import loader.DataLoader
import loader.LoadRequest
import loader.UriFetcher
import options.LoadOptions
import thumbnail.ThumbnailFetcher
import thumbnail.ThumbnailSource

class MediaLoader private constructor(
	val kind: Int,		//0 - app icon, 1 - media uri, 2 - image thumbnail, other - video thumbnail
	val appContext: Context
): DataLoader {

	/**
	 * The flag is ignored, and the context is kept as given rather than converted to the
	 * application context.
	 */
	constructor(context: Context, flag: Boolean, kind: Int): this(kind, context)

	constructor(context: Context, kindOf: Int): this(kindOf, context.applicationContext)

	override fun handles(o: Any): Boolean {
		return when (kind) {

			0 -> true
			// Every kind except 0 casts to Uri, so a model of any other type throws
			// ClassCastException.
			1 -> MediaUriUtils.isMediaUri(o as Uri)
			2 -> (o as Uri).run {
				MediaUriUtils.isMediaUri(this) && !pathSegments.contains("video")
			}
			else -> (o as Uri).run {
				MediaUriUtils.isMediaUri(this) && pathSegments.contains("video")
			}

		}
	}

	override fun buildLoad(o: Any, width: Int, height: Int, options: LoadOptions): LoadRequest? {
		when (kind) {

			0 -> {
				val key = LoadKey(o)
				val fetcher = AppIconFetcher(appContext, o as ApplicationInfo)
				return LoadRequest(key, fetcher)
			}

			1 -> {
				val key = LoadKey(o)
				val fetcher = UriFetcher(0, appContext, o as Uri)
				return LoadRequest(key, fetcher)
			}

			2 -> {
				// only small, explicitly sized requests are served as thumbnails
				val isSmall = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
						width <= 512 &&
						height <= 384
				// A width or height of Integer.MIN_VALUE counts as not small: 512x384 is served,
				// while 513x384 or an unsized request returns null for other loaders.
				if (!isSmall)
					return null
				val key = LoadKey(o)
				val fetcher = ThumbnailFetcher.create(appContext, o as Uri,
						ThumbnailSource(appContext.contentResolver, 0)
				)
				return LoadRequest(key, fetcher)
			}

			else -> {
				val isSmall = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
						width <= 512 &&
						height <= 384
				if (!isSmall)
					return null
				val size = options.get(VideoOptions.FRAME_TIME)
				// Only a frame time option that is present and equal to -1 is served here; an
				// unset option or any explicit frame time returns null.
				if (size == null || size as Long != -1L)
					return null
				val key = LoadKey(o)
				val fetcher = ThumbnailFetcher.create(appContext, o as Uri,
						ThumbnailSource(appContext.contentResolver, 1)
				)
				return LoadRequest(key, fetcher)
			}

		}
	}

}
