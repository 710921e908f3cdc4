/*
 * Packs a nextDestination string into navigation directions whose action id comes from resources,
 * so a NavController navigate call can pass it along.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

data class ActionMainToProgressArgs(
    val nextDestination: String
) : NavDirections {
    override val actionId: Int
            = R.id.actionMainToProgress

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            result.putString("nextDestination", this.nextDestination)
            return result
        }

    override fun toString(): String = "ActionMainToProgress(nextDestination=$nextDestination)"
}
