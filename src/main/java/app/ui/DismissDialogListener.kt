/*
 * Handles a dialog button click according to kind: kinds 0 to 3 end the scan on one of four
 * fragments and then dismiss the dialog, and any other kind forwards the click unchanged.
 */
package app.ui

import android.content.DialogInterface

import com.telmefen.abcleaner.fragments.BlurredFragment
import com.telmefen.abcleaner.fragments.DuplicatesFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.ScreenshotsFragment
import com.vungle.ads.internal.presenter.y_2

/**
 * target must have the type that kind expects, or onClick throws ClassCastException.
 */
class DismissDialogListener(val target: Any, val kind: Int)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each scan is ended with both flags false before the dialog closes; other kinds pass the
        // dialog and button index to y_2.a and do not dismiss here.
        when (kind) {
            0 -> {
                (target as BlurredFragment).finishScan(false, false)
                dialog.dismiss()
            }
            1 -> {
                (target as DuplicatesFragment).finishScan(false, false)
                dialog.dismiss()
            }
            2 -> {
                (target as FilesFragment).finishScan(false, false)
                dialog.dismiss()
            }
            3 -> {
                (target as ScreenshotsFragment).finishScan(false, false)
                dialog.dismiss()
            }
            else -> y_2.a(target as y_2, dialog, which)
        }
    }
}
