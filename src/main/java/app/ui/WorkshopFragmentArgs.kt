/*
 * Reads the workshop screen's workshopType from a navigation Bundle, setting the class loader
 * first.
 */
package app.ui

import android.os.Bundle

data class WorkshopFragmentArgs(
  val workshopType: String
) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WorkshopFragmentArgs {
      bundle.setClassLoader(WorkshopFragmentArgs::class.java.getClassLoader())
      val __workshopType : String
      // A missing key defaults to "Images". A key that is present but holds null throws
      // IllegalArgumentException instead of falling back.
      if (bundle.containsKey("workshopType")) {
        __workshopType = bundle.getString("workshopType") ?: throw IllegalArgumentException("Argument \"workshopType\" is marked as non-null but was passed a null value.")
      } else {
        __workshopType = "Images"
      }
      return WorkshopFragmentArgs(__workshopType)
    }
  }
}
