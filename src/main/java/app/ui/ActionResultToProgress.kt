package app.ui

import android.os.Bundle
import app.lambdas.NavDirections
import com.telmefen.abcleaner.R

/**
 * Result-to-progress action whose only argument is the next destination's name.
 */
data class ActionResultToProgress(val nextDestination: String) : NavDirections {

    override fun getActionId() = R.id.action_result_to_progress

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("nextDestination", nextDestination)
        }
    }

}
