/*
 * Handles permission request results for the home screen, and caseId decides how the result is
 * read. Cases 0 and 1 take a single Boolean for write or read storage: a grant resumes the flow
 * that matches the fragment's storageSource, and a denial may first record the permission in
 * AppPreferences. Case 2 takes a Boolean and opens the images flow, and any other id takes a map
 * of grants and opens the files flow. Each denial ends in showPermissionRationale.
 */
package app.ui

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import prefs.AppPreferences
import com.telmefen.abcleaner.fragments.HomeFragment

class PermissionResultListener(val fragment: HomeFragment, val caseId:Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
       when(caseId){
           0->{
               // The result must be a Boolean, which is what a single permission request returns;
               // any other type makes the cast throw.
               val granted: Boolean = result as Boolean
               if (granted) {
                   // A storageSource with ordinal 0 resumes the images flow and ordinal 1 the
                   // files flow. No source does nothing.
                   when (fragment.storageSource?.ordinal) {
                       0 -> fragment.openImagesWorkshop()
                       1 -> fragment.openFilesWorkshop()
                       else -> {}
                   }
               } else {
                   // No rationale to show any more: remember the permission as denied for good
                   if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                       // The key is the permission name itself, and the stored value is true.
                       AppPreferences.getInstance()
                           .putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                   }
                   fragment.showPermissionRationale()
               }
           }
           1->{
               val granted: Boolean = result as Boolean
               if (granted) {
                   when (fragment.storageSource?.ordinal) {
                       0 -> fragment.openImagesWorkshop()
                       1 -> fragment.openFilesWorkshop()
                       else -> {}
                   }
               } else {
                   // Same steps as case 0, but for READ_EXTERNAL_STORAGE and its own preference
                   // key.
                   if (!fragment.shouldShowRequestPermissionRationale(
                           Manifest.permission.READ_EXTERNAL_STORAGE
                       )
                   ) {
                       AppPreferences.getInstance()
                           .putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                   }
                   fragment.showPermissionRationale()
               }
           }

           2->{
               val allGranted: Boolean = result as Boolean
               if (allGranted) {
                   // Case 2 opens the images flow whatever storageSource holds.
                   fragment.openImagesWorkshop()
               } else {
                  fragment.showPermissionRationale()
               } }else->{

                     // The files flow runs only when every entry is granted. An empty map
                     // counts as all granted.
                     val grants = result as Map<String, Boolean>
                     // Example: a map with one permission true and another false fails this check,
                     // so the rationale is shown.
                     if (grants.values.all { it }) {
                         fragment.openFilesWorkshop()
                     } else {

                         fragment.showPermissionRationale()
                     }
        }
           }


    }
}
