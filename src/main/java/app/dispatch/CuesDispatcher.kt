/*
 * Holds a cue list and a kind, and when run as a listener event it delivers the list to onCues
 * only if kind is 0. The event-time constructor fixes kind at 1, so those instances deliver
 * nothing, while cues() returns the list for any kind.
 */
package app.dispatch

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as ActionToken
import androidx.media3.common.Player.Listener as ItemState
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet.Event as ActionParams

class CuesDispatcher : ActionParams<Any> {
    val kind: Int
    val list: List<*>

    constructor(actionToken: ActionToken?, list: List<*>) {
        kind = 1
        this.list = list
    }

    constructor(list: List<*>, i: Int) {
        kind = i
        this.list = list
    }

    fun cues(): List<*> = list

    override fun invoke(o: Any) {
        when (kind) {
            0 -> (o as ItemState).onCues(list as List<Cue>)
            else -> {
                // listeners of the other kinds get no callback
            }
        }
    }
}
