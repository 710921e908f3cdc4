package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

/**
 * Navigation action from workshop to antivirus work; b() gives the action id and a() the argument
 * bundle.
 */
data class ActionWorkshopToAntivirus(
  val antivirusWork: String
) : A1.J_2 {
  public override fun b(): Int = R.id.action_workshopFragment_to_antivirusWorkFragment

  public override fun a(): Bundle {
      val result = Bundle()
      result.putString("antivirusWork", this.antivirusWork)
      return result
  }
}
