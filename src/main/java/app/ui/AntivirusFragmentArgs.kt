/*
 * Reads the antivirus screen's single string argument from a navigation bundle, and uses FastScan
 * when the argument is absent.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AntivirusFragmentArgs(
    val antivirusWork: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AntivirusFragmentArgs {
            bundle.classLoader = AntivirusFragmentArgs::class.java.classLoader
            // Only a missing key gets FastScan; a key that is present but holds null throws
            // instead.
            val antivirusWork = if (bundle.containsKey("antivirusWork")) {
                bundle.getString("antivirusWork") ?: throw IllegalArgumentException("Argument \"antivirusWork\" is marked as non-null but was passed a null value.")
            } else "FastScan"
            return AntivirusFragmentArgs(antivirusWork)
        }
    }
}
