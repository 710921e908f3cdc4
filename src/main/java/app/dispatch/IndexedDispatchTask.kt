/*
 * A Runnable that holds a target, an int index and a payload, and on run makes one deferred call
 * chosen by kind, casting target and payload to the types that kind needs. The second constructor
 * only swaps the order of index and payload. The meaning of index depends on kind: an event id
 * argument, a request code, or a flag to record on listeners.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Pair
import androidx.browser.customtabs.s_2
import app.activity.PermissionViewHolder
import androidx.activity.result.ActivityResultCallback as ResultCallback
import app.analytics.AnalyticsCollector
import app.common.TypedHolder
import app.handle.ContinuationHandle
import app.load.LoadCallback
import app.load.LoadResult
import androidx.media3.common.util.ListenerSet.Event as ActionParams
import app.prerequisite.ConfigHolder
import app.relay.ResultRelay
import app.result.ResultDispatcher
import app.source.ItemRecord
import com.inmobi.media.S9_2
import com.inmobi.media.q1_2
import com.monetization.ads.exo.drm.f_2
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class IndexedDispatchTask(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    constructor(target: Any?, payload: Any?, index: Int, kind: Int) : this(target, index, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // The payload pairs an event id with a record, and index is passed along as the
                // third argument.
                val w = (target as ContinuationHandle).owner
                ((w as ItemStateHandle).collector as AnalyticsCollector).notifyEvent(
                    ((payload as Pair<*, *>).first as Int),
                    payload.second as ItemRecord,
                    index
                )
            }
            1 -> {
                val h = target as LoadResult
                (payload as LoadCallback).onResult(
                    h.first,
                    h.second,
                    index
                )
            }
            9 -> q1_2.a(
                target as q1_2,
                payload as S9_2,
                index
            )
            // An unknown request code is dropped. If no callback is registered for the key, the
            // result is parked in pendingResults, any parsed result is removed, and run returns.
            // Otherwise the callback fires only while the key is still marked as launched;
            // removing it makes a second delivery do nothing.
            7 -> {
                val c1 = target as PermissionViewHolder
                val intent = (payload as TypedHolder).value
                val rk = c1.keysByRequestCode[index]
                if (rk != null) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = (c1.callbacksByKey[rk]?.callback
                        ?: run {
                            c1.parsedResults.remove(rk)
                            c1.pendingResults[rk] = intent
                            return
                        }) as ResultCallback<Any?>
                    if (c1.launchedKeys.remove(rk)) {
                        callback.onActivityResult(intent)
                    }
                }
            }
            // A failed IntentSender launch is reported as result code 0, with the exception
            // carried in the intent's extras.
            8 -> (target as PermissionViewHolder).dispatchResult(
                index,
                0,
                Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
            )
            3 -> (target as s_2).onGreatestScrollPercentageIncreased(
                index,
                payload as Bundle
            )
            2 -> ((target as ResultRelay).dispatcher as ResultDispatcher).dispatch(
                index,
                payload as Serializable?
            )
            5 -> f_2.a_2.b(
                target as f_2.a_2, payload as f_2, index
            )
            6 -> InterstitialAdDelegate.l(
                target as InterstitialAdDelegate, payload as Activity?, index
            )
            else ->
                for (next in (target as CopyOnWriteArraySet<*>)) {
                    // Each holder that has not been released is marked as needing an update, gets
                    // index added to its flags unless index is -1, and has the payload event run
                    // on its listener. Iterating a CopyOnWriteArraySet walks a snapshot, so
                    // holders added or removed during the loop don't change it.
                    next as ConfigHolder
                    if (!next.released) {
                        if (index != -1) {
                            next.flags.add(index)
                        }
                        next.needsUpdate = true
                        (payload as ActionParams<Any>).invoke(next.listener)
                    }
                }
        }

    }
}
