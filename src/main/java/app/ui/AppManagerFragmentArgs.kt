/*
 * Reads the app manager screen's single string argument from a navigation Bundle.
 */
package app.ui

import android.os.Bundle

data class AppManagerFragmentArgs(
  val type: String
) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AppManagerFragmentArgs {
      bundle.setClassLoader(AppManagerFragmentArgs::class.java.getClassLoader())
      val __type : String
      // A missing key falls back to "Manager". A key that is present with a null value throws
      // IllegalArgumentException instead, so the two cases differ.
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      } else {
        __type = "Manager"
      }
      return AppManagerFragmentArgs(__type)
    }
  }
}
