/*
 * Loads the full-size image through Glide without caching, halves its width and height, and saves
 * it as a JPEG through ImageStoreFile.saveToGallery, returning the stored size. File-not-found,
 * Glide and execution failures are reported to Crashlytics and yield 0.
 */
package app.imagestore

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import java.io.FileNotFoundException
import java.util.concurrent.ExecutionException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import prefs.AppPreferences

/**
 * @return file size of image or 0 if failed
 */
suspend fun saveScaledImage(store: ImageStoreFile, context: FragmentActivity, ): Long {
    try {
        val future = Glide.with(AppPreferences.appContext)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(store.contentUri)
            .submit()

        val loadedBitmap = future.get()
        // Integer division truncates, so a 1001 by 601 image becomes 500 by 300.
        val scaledBitmap = loadedBitmap.getWidth()
            ?.div(2)?.let { Bitmap.createScaledBitmap(loadedBitmap, it, loadedBitmap.getHeight() / 2, false) }
        return ImageStoreFile.saveToGallery(store, context, scaledBitmap!!);
    } catch (e: FileNotFoundException) {
        // Other exception types are not caught here and propagate to the caller.
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (e: GlideException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (e: ExecutionException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    return 0
}
