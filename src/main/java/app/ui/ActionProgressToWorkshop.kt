package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * As a data class, two directions with the same workshopType compare equal.
 */
data class ActionProgressToWorkshop (val workshopType: String) : NavDirections {
    // A new Bundle is built on every access
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("workshopType", workshopType)
        }
    override val actionId = R.id.action_progress_to_workshop
}
