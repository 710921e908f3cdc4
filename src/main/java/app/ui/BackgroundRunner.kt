/*
 * Runs one of many small tasks, chosen by the integer type and applied to target, each time run is
 * called, so one instance repeats the same task. Each branch casts target to the class it expects,
 * so a type paired with the wrong target throws ClassCastException when it runs. Types outside 0
 * to 28 fall to the else branch. Some branches lock on the target itself or on objects it holds,
 * so they take turns with other code that uses those locks.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import com.telmefen.abcleaner.fragments.DangerousAppsFragment
import com.telmefen.abcleaner.fragments.SplashFragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.ogury.ad.internal.d1
import com.ogury.ad.internal.e5_2
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.video.utils.AnimationHelper
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.WeakHashMap

class BackgroundRunner(val target: Any, val type: Int) :
    Runnable {

    /**
     * Builds one string from every element of the deque, each followed by the suffix string, and
     * commits it under the key. For example, elements "a" and "b" with suffix ";" store "a;b;", so
     * the suffix also trails the last element. Holding the deque's lock keeps other writers from
     * changing it during the walk.
     */
    private fun persistStrings() {
        val dataHolder = target as y9.h_2
        synchronized(dataHolder.g as ArrayDeque<*>) {
            val edit = (dataHolder.c as SharedPreferences).edit()
            val key = dataHolder.d as String
            val builder = StringBuilder()
            val iterator = (dataHolder.g as ArrayDeque<*>).iterator()
            while (iterator.hasNext()) {
                builder.append(iterator.next() as String)
                builder.append(dataHolder.f as String)
            }
            // commit() writes to storage before it returns, unlike apply().
            edit.putString(key, builder.toString()).commit()
        }
    }

    /**
     * Does nothing when d is null. When the held value carries a composition, every registered
     * Lottie listener receives it; otherwise c is called with the value's other part.
     */
    private fun deliverResult() {
        val lottieResult = target as com.airbnb.lottie.B_2;
        val o = lottieResult.d;
        if (o == null) return;
        val composition = o.a
        if (composition != null) {
            synchronized(lottieResult) {
                // The listeners are copied first, so a listener that removes itself during
                // onResult does not break the loop.
                val listeners = ArrayList(lottieResult.a);
                for (listener in listeners) (listener as com.airbnb.lottie.LottieListener<Any?>).onResult(composition)
            }
        } else lottieResult.c(o.b)
    }

    override fun run() {
        when (type) {
            // The safe call skips the whole branch once the binding is null, so a task that runs
            // after the view is gone does nothing.
            0 -> {
                (target as DangerousAppsFragment).binding?.run {
                    grDeletionProgress.isInvisible = true
                    target.refresh()
                }
            }
            1 -> {
                (target as SplashFragment).run {
                    // Unlike type 0, this needs a live binding, and binding!! throws if the view
                    // was destroyed first.
                    binding!!.progressBar.isInvisible = true
                    binding!!.percentText.isInvisible = true
                }
            }
            2 -> d1.a(target as d1)
            3 -> e5_2.a(target as e5_2)
            4 -> (target as B0.h_2).run {
                val eventInfo = a()
                k(eventInfo, 1028, B0.e_2(eventInfo))
                h.d()
            }
            5 -> VastElementPresenterImpl.c(target as VastElementPresenterImpl)
            6 -> VastElementView.e(target as VastElementView)
            7 -> (target as D0.e_2).run {
                // The flag is set only after the work is done, so any later run of this branch
                // does nothing.
                if (!d) {
                    c?.b(b)
                    f.o.remove(this)
                    d = true
                }
            }
            8 -> (target as D0.d_2).b(null)
            9 -> (target as CarouselLayoutManager).q()
            10 -> (target as D7.a_2).run {
                e = false
                val elementView: VastElementView? = view
                val animationHelper: AnimationHelper? = b
                java.util.Objects.requireNonNull(animationHelper)
                com.smaato.sdk.core.util.Objects.onNotNull(elementView, C6.c_2(animationHelper, 2))
            }
            11 -> with(target as D8.t_2) {
                // The child count is read again on every pass
                var i = 0
                while (i < childCount) {
                    // A null child throws before removeAllViews is reached, and the views already
                    // passed to U stay attached.
                    getChildAt(i++)?.let {
                        Z1.t_2.U(`getReleaseViewVisitor$div_release`(), it)
                    } ?: throw IndexOutOfBoundsException()
                }
                // Children are detached only after the loop, so the indices stay valid while it
                // walks them.
                removeAllViews()
            }
            12 -> (target as A0.i0_2).run {
                // Only the type and null checks of the visibility callback remain here
                val visibleViews = g as WeakHashMap<*, *>
                val tracker = c as y9.h_2
                tracker.d as g8.g_2
                a_5 = false
            }
            13 -> ((target as R5.c_2).y())
            // a(a, true) is called only while d is set, and d is then cleared, so repeated runs do
            // nothing until d is set again.
            14 -> (target as E8.e_2).run { if (d) a(a, true); d = false }
            15 -> {
                val tracker = target as G0.f_2
                synchronized(tracker.a) {
                    // When l is set, the count is left alone. Otherwise it drops by one under the
                    // lock. At 1 it reaches 0 and a() runs. At 0 it goes to -1 and b receives an
                    // IllegalStateException.
                    if (!tracker.l) {
                        tracker.k--
                        if (tracker.k <= 0L) if (tracker.k < 0L) tracker.b(IllegalStateException()) else tracker.a()
                    }
                }
            }
            16 -> AppBackgroundAwareHandler.c(target as AppBackgroundAwareHandler)
            17 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is called directly.
                    if (sdkInt >= 28) {
                        // Forces the reflection helper class to initialise
                        I.h_2.a
                        activity.recreate()
                    } else {
                        I.h_2.a
                        // Below API 28 the relaunch goes through the reflected handles; any failure falls back to recreate()
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val requestRelaunch = I.h_2.f
                        // API 26 and 27 need the reflected method f, and every version below 28
                        // needs e or d. If these are missing, control goes to the plain recreate()
                        // at the end.
                        if ((!needsRelaunchCall || requestRelaunch != null) && (I.h_2.e != null || I.h_2.d != null)) {
                            try {
                                val token = I.h_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = I.h_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = I.g_2(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = I.h_2.g
                                        // Callbacks are registered before the relaunch. The
                                        // finally block posts a second task with the same
                                        // callbacks even when invoke throws.
                                        handler.post(b5.d_2(4, callbacks, token))
                                        try {
                                            if (needsRelaunchCall) {
                                                // If invoke throws, the finally block runs, the
                                                // outer catch swallows the error, and
                                                // activity.recreate() is called as the fallback.
                                                requestRelaunch!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(b5.d_2(5, application, callbacks))
                                        }
                                        // Returning here skips the fallback recreate() once the
                                        // relaunch has been started.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            18 -> persistStrings()
            19 -> {
                val request = target as P5.E_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                // trySetResult leaves an already completed task as it is instead of throwing.
                request.b.trySetResult(null)
            }
            20 -> {
                val settler = target as C4.d_2
                settler.c = false
                val sideSheetBehavior = settler.e as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i;
                // When the drag helper's g() returns true, a is called again with the same target
                // b. Otherwise r applies b, but only when h equals 2.
                if (dragHelper != null && dragHelper.g()) settler.a(settler.b) else if (sideSheetBehavior.h == 2) sideSheetBehavior.r(settler.b)
            }
            21 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            22 -> CoroutineWorker.b(target as CoroutineWorker)
            23 -> a8.d_2.a(target as a8.d_2)
            24 -> androidx.fragment.app.l0_2.a(4, target as ArrayList<*>)
            25 -> (target as Fragment).startPostponedEnterTransition()
            26 -> {
                val owner = target as androidx.lifecycle.O_2;
                val resumedCount = owner.c;
                val registry = owner.h;
                // Pause comes before stop in one run. With c = 0 and b = 0, ON_PAUSE and then
                // ON_STOP are sent. With c = 0 and b = 1, only ON_PAUSE is sent. With c = 1,
                // ON_STOP is still sent if b is 0 and d was set earlier.
                if (resumedCount == 0) {
                    owner.d = true
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
            27 -> deliverResult()
            28 -> (target as AppLovinFullscreenActivity).onBackPressed()
            else -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2);
        }
    }
}
