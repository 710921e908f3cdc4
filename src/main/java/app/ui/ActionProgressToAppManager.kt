package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Navigation from the progress screen to the app manager screen with its type argument.
 */
data class ActionProgressToAppManager(val type: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_progressFragment_to_appManagerFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("type", type)
        }
}
