/*
 * Navigation directions for the workshop-to-files action. Each read of arguments builds a fresh
 * Bundle with filesWorkType stored under its own name.
 */
package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

data class ActionWorkshopToFiles(
  val filesWorkType: String
) : androidx.navigation.NavDirections {
  public override val actionId: Int get() = R.id.action_workshopFragment_to_workshopFilesFragment

  public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("filesWorkType", this.filesWorkType)
      return result
  }
}
