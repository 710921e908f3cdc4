package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

/**
 * Navigation action from splash to scan progress; b() gives the action id and a() the argument
 * bundle.
 */
data class ActionSplashToProgress(
  val nextDestination: String
) : A1.J_2 {
  public override fun b(): Int = R.id.action_splashFragment_to_ScanProgressFragment

  public override fun a(): Bundle {
      val result = Bundle()
      result.putString("nextDestination", this.nextDestination)
      return result
  }
}
