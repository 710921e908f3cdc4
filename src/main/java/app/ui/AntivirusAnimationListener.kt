package app.ui

import android.view.animation.Animation
import com.telmefen.abcleaner.fragments.AntivirusFragment

/**
 * viewId 0 drives shield1, 1 drives shield2, and any other value drives shield3; onAnimationStart and onAnimationEnd
 * use the same mapping.
 */
class AntivirusAnimationListener(val fragment: AntivirusFragment, val viewId: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Move the animated view to a new position before it starts
        when(viewId) {
            0 -> {
                // mBinding!! throws if the binding is already null when a callback fires.
                fragment.mBinding!!.shield1.x = AntivirusFragment.randomShieldX(fragment)
                fragment.mBinding!!.shield1.y = AntivirusFragment.randomShieldY(fragment)
            }
            1 -> {
                fragment.mBinding!!.shield2.x = AntivirusFragment.randomShieldX(fragment)
                fragment.mBinding!!.shield2.y = AntivirusFragment.randomShieldY(fragment)
            }
            else -> {
                fragment.mBinding!!.shield3.x = AntivirusFragment.randomShieldX(fragment)
                fragment.mBinding!!.shield3.y = AntivirusFragment.randomShieldY(fragment)
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when(viewId) {
            0 -> fragment.updateShield1()
            1 -> fragment.updateShield2()
            else -> fragment.updateShield3()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
