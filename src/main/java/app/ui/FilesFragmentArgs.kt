/*
 * Holds the navigation argument filesWorkType and rebuilds it from a Bundle: a missing key gives
 * "Images", while a key that is present but holds null throws IllegalArgumentException.
 */
package app.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class FilesFragmentArgs(
    val filesWorkType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilesFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its values.
            bundle.classLoader = FilesFragmentArgs::class.java.classLoader
            val __filesWorkType: String?
            if (bundle.containsKey("filesWorkType")) {
                __filesWorkType = bundle.getString("filesWorkType")
                if (__filesWorkType == null) {
                    throw IllegalArgumentException("Argument \"filesWorkType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __filesWorkType = "Images"
            }
            return FilesFragmentArgs(__filesWorkType)
        }
    }
}
