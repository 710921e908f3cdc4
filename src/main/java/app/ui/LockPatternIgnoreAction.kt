/*
 * Supplies one shared callback that accepts any value and does nothing.
 */
package app.ui


class LockPatternIgnoreAction : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {}

    companion object {
        val INSTANCE = LockPatternIgnoreAction()
    }
}
