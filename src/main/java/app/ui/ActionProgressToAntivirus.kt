package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Navigation from the progress screen to the antivirus screen with its antivirusWork argument.
 */
data class ActionProgressToAntivirus(val antivirusWork: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_progressFragment_to_antivirusFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("antivirusWork", antivirusWork)
        }
}
