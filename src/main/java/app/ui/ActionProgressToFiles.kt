package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Navigation from the progress screen to the files screen with its filesWorkType argument.
 */
data class ActionProgressToFiles(val filesWorkType: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_progressFragment_to_filesFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("filesWorkType", filesWorkType)
        }
}
