package app.ui

import android.animation.Animator
import android.view.View
import com.telmefen.abcleaner.fragments.DuplicatesFragment
import com.telmefen.abcleaner.fragments.ScreenshotsFragment

/**
 * Animation end handlers, by [kind]: 2, the closing Lottie animation of a scan screen ended, so
 * the screen goes on to its scan-state step; 4 and 5, the delete button of the duplicates (4) or
 * screenshots (5) screen has faded out and is removed from the layout.
 */
class AnimatorCallback(private val host: Any, private val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            2 -> (host as ScanProgressFragment).observeScanState()
            4 -> (host as DuplicatesFragment).binding?.bDelete?.visibility = View.GONE
            5 -> (host as ScreenshotsFragment).binding?.bDelete?.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
