/*
 * Click handler for the app locker screen: kind 0 ignores the click, and any other kind calls
 * finishScan(true, true).
 */
package app.ui

import android.view.View
import com.telmefen.abcleaner.fragments.AppLockerFragment

class AppLockerClickListener(
    val fragment: AppLockerFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> Unit
            else -> fragment.finishScan(true, true)
        }
    }
}
