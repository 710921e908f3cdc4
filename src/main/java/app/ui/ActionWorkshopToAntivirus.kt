/*
 * Navigation directions for the workshop-to-antivirus-work action. Each read of arguments builds a
 * new Bundle that holds antivirusWork under that same key.
 */
package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

data class ActionWorkshopToAntivirus(
  val antivirusWork: String
) : androidx.navigation.NavDirections {
  public override val actionId: Int get() = R.id.action_workshopFragment_to_antivirusWorkFragment

  public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("antivirusWork", this.antivirusWork)
      return result
  }
}
