/*
 * Navigation action to the screenshots destination that carries one string argument,
 * imagesWorkType.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections as NavigationAction
import com.telmefen.abcleaner.R

class ScreenshotsAction(
    val imagesWorkType: String
    ) : NavigationAction {
    override val actionId get() = R.id.action_workshop_to_screenshots

    /**
     * A new Bundle is built on every read, holding only imagesWorkType.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("imagesWorkType", this.imagesWorkType)
            return result
        }

    /**
     * Equality and hashCode both use only imagesWorkType, so two actions with the same string are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenshotsAction) {
            return false
        }
        return imagesWorkType == other.imagesWorkType
    }

    override fun hashCode(): Int = imagesWorkType.hashCode()

    override fun toString(): String = "ActionWorkshopToScreenshots(imagesWorkType=$imagesWorkType)"
}
