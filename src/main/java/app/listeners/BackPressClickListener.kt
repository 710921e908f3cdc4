/*
 * Click listener that calls the hint overlay activity's onBackPressed; both branches of the mode
 * switch do the same, so any mode value behaves alike.
 */
package app.listeners

import android.view.View
import com.telmefen.abcleaner.activities.SettingHintOverlayActivity

class BackPressClickListener(private val activity: SettingHintOverlayActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View): Unit = with(activity) {
        when (mode) {

            0 -> {
                onBackPressed()

            }

            else -> {
                onBackPressed()

            }

        }
    }

}
