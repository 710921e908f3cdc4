package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Navigation action from the workshop to the screenshots / large-images screen, carrying the
 * image category ("Screenshots" or "Large") as imagesWorkType.
 */
data class ActionWorkshopToImages(
    val imagesWorkType: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_workshop_to_screenshots

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("imagesWorkType", this.imagesWorkType)
            return result
        }
}
