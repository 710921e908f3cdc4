/*
 * Maps every rollout in the given state to a b_2 value, cutting each parameter value to at most
 * 256 characters. Under a lock on controller.f, it passes that list to o. Only when o returns true
 * does it take m's result and hand h_2, built from that result, to controller.c's j. A debug line
 * is then logged if the FirebaseCrashlytics tag allows debug output.
 */
package app.rollouts

import Ba.y_2
import P5.h_2
import W5.d_2
import android.util.Log
import app.prerequisite.n_2
import app.crash.b_2
import u5.c_2

class RolloutsUpdater(
    @JvmField val controller: c_2
) {

    fun applyRollouts(state: d_2) {
        val assignments =
            state.a
                .map { rollout ->
                    val assignment = rollout as W5.c_2
                    val parameterValue = assignment.e
                    b_2(
                        assignment.b,
                        assignment.d,
                        // Parameter values are limited to 256 characters
                        if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                        assignment.c,
                        assignment.f)
                }

        // o and m run inside one lock on the same object, so no other block synchronized on that
        // object runs between them.
        synchronized(controller.f as y_2) {
            if ((controller.f as y_2).o(assignments)) {
                val updatedRollouts = (controller.f as y_2).m()
                (controller.c as n_2).j(
                    h_2(6, controller, updatedRollouts))
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
