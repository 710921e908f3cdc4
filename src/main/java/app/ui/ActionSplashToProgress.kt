/*
 * Navigation directions for the splash-to-scan-progress action. Each read of arguments builds a
 * new Bundle that holds nextDestination under the same key name.
 */
package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

data class ActionSplashToProgress(
  val nextDestination: String
) : androidx.navigation.NavDirections {
  public override val actionId: Int get() = R.id.action_splashFragment_to_ScanProgressFragment

  public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("nextDestination", this.nextDestination)
      return result
  }
}
