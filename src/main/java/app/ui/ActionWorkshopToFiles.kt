package app.ui

import android.os.Bundle
import com.telmefen.abcleaner.R

/**
 * Navigation action from workshop to files; b() gives the action id and a() the bundle.
 */
data class ActionWorkshopToFiles(
  val filesWorkType: String
) : A1.J_2 {
  public override fun b(): Int = R.id.action_workshopFragment_to_workshopFilesFragment

  public override fun a(): Bundle {
      val result = Bundle()
      result.putString("filesWorkType", this.filesWorkType)
      return result
  }
}
