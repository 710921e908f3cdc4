package app.ui

import com.telmefen.abcleaner.data.entities.LockPattern

/**
 * Accepts a pattern and ignores it. INSTANCE is one shared no-op.
 */
class LockPatternIgnoreAction : Function1<LockPattern?, Unit> {

    override fun invoke(p1: LockPattern?) {}

    companion object {
        val INSTANCE = LockPatternIgnoreAction()
    }
}
