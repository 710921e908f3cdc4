/*
 * Loads the item's image through Glide at 224 by 224 with caching off, runs the classifier's
 * feature extraction on it and stores the resulting vector on the ImageStoreFile.
 */
package app.imagestore

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import prefs.AppPreferences

suspend fun computeFeatures(store: ImageStoreFile, extractor: ClassifierModel) {
    store.features = suspendCoroutine { continuation ->
        val future = Glide.with(AppPreferences.appContext)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(store.contentUri)
            .submit(224, 224)

        try {
            val loadedBitmap = future.get()
            val scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, 224, 224, false)!!
            continuation.resume(extractor.extractFeatures(scaledBitmap))
        } catch (e: Exception) {
            // Any load, scaling or extraction failure stores an empty feature array instead of
            // throwing.
            continuation.resume(DoubleArray(0))
        }
    }
}
