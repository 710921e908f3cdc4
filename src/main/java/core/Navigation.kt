package core

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.util.AppSettings

/**
 * Navigates with directions only while this fragment's NavController stands on
 * currentDestinationId (see AppSettings.navigate).
 */
fun Fragment.navigateSafely(currentDestinationId: Int, directions: NavDirections) {
    AppSettings.navigate(this, currentDestinationId, directions)
}
