package app.ui

import android.view.animation.Animation
import com.telmefen.abcleaner.fragments.AntivirusFragment

/**
 * viewId 0 drives p, 1 drives q, and any other value drives r; onAnimationStart and onAnimationEnd
 * use the same mapping.
 */
class AntivirusAnimationListener(val fragment: AntivirusFragment, val viewId: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Move the animated view to a new position before it starts
        when(viewId) {
            0 -> {
                // binding!! throws if the binding is already null when a callback fires.
                fragment.binding!!.p.x = fragment.randomOffsetX()
                fragment.binding!!.p.y = fragment.randomOffsetY()
            }
            1 -> {
                fragment.binding!!.q.x = fragment.randomOffsetX()
                fragment.binding!!.q.y = fragment.randomOffsetY()
            }
            else -> {
                fragment.binding!!.r.x = fragment.randomOffsetX()
                fragment.binding!!.r.y = fragment.randomOffsetY()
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
