package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Navigation from the progress screen to the screenshots screen with its imagesWorkType argument.
 */
data class ActionProgressToScreenshots(val imagesWorkType: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_progressFragment_to_screenshotsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("imagesWorkType", imagesWorkType)
        }
}
