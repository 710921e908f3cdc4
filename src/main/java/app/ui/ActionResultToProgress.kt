/*
 * Navigation action from the result screen to the progress screen, carrying the next destination
 * as a string argument.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

data class ActionResultToProgress(val nextDestination: String) : NavDirections {

    override val actionId get() = R.id.action_result_to_progress

    /**
     * A new Bundle is built on each access.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("nextDestination", nextDestination)
        }
    }

}
