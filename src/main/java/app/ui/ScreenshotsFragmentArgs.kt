/*
 * Reads the screenshots screen's image work type from a navigation bundle, and uses Screenshots
 * when the key is absent.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScreenshotsFragmentArgs(
    val imagesWorkType: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreenshotsFragmentArgs {
            bundle.classLoader = ScreenshotsFragmentArgs::class.java.classLoader
            // Only a missing key gets the default; a key mapped to null throws
            // IllegalArgumentException.
            val imagesWorkType = if (bundle.containsKey("imagesWorkType")) {
                bundle.getString("imagesWorkType") ?: throw IllegalArgumentException("Argument \"imagesWorkType\" is marked as non-null but was passed a null value.")
            } else "Screenshots"
            return ScreenshotsFragmentArgs(imagesWorkType)
        }
    }
}
