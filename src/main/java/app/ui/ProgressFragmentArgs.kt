/*
 * Carries the progress screen's one required string argument to and from a Bundle, and throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the progress screen: the name of the core.ProgressScreen to go on to.
 */
data class ProgressFragmentArgs(val nextDestination: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("nextDestination", nextDestination)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = ProgressFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("nextDestination")) {
                throw IllegalArgumentException("Required argument \"nextDestination\" is missing and does not have an android:defaultValue")
            }
            // A present key mapped to null reaches this point and is rejected separately.
            val nextDestination = bundle.getString("nextDestination")
                ?: throw IllegalArgumentException("Argument \"nextDestination\" is marked as non-null but was passed a null value.")
            return ProgressFragmentArgs(nextDestination)
        }
    }
}
