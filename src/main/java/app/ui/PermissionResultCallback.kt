/*
 * Routes the outcome of a permission request back to a ResultFragment: a grant opens the images or
 * files workshop and a denial shows the settings dialog. resultType chooses whether the result is
 * read as one Boolean or as a map of Booleans and, for storage requests, which permission is
 * recorded on denial.
 */
package app.ui

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.telmefen.abcleaner.fragments.ResultFragment
import prefs.AppPreferences
import core.CleanMode

class PermissionResultCallback(val fragment: ResultFragment, val resultType: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // 0: single permission, 1: multiple permissions, 2: write storage, else: read storage
        when(resultType) {
            0 -> if (result as Boolean) {
                fragment.openImagesWorkshop()
            } else {
                fragment.showSettingsDialog()
            }
            // Every entry must be true; an empty map also passes, since all over no elements is
            // true.
            1 ->
                if ((result as Map<*, *>).values.all { it as Boolean }) {
                    fragment.openFilesWorkshop()
                } else {
                    fragment.showSettingsDialog()
                }
            2 -> if(result as Boolean) {
                // A grant opens the workshop that mode names.
                when(fragment.mode) {
                    CleanMode.Images -> fragment.openImagesWorkshop()
                    CleanMode.Files -> fragment.openFilesWorkshop()
                    else -> {}
                }
            } else {
                // When the rationale should no longer be shown, the denied permission's name is
                // saved as true in AppPreferences before the dialog.
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppPreferences.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                }
                fragment.showSettingsDialog()
            }
            else -> if(result as Boolean) {
                // Any mode other than Images or Files takes no action.
                when(fragment.mode) {
                    CleanMode.Images -> fragment.openImagesWorkshop()
                    CleanMode.Files -> fragment.openFilesWorkshop()
                    else -> {}
                }
            } else {
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppPreferences.getInstance().putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                }
                fragment.showSettingsDialog()
            }
        }
    }
}
