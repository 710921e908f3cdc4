/*
 * Dispatches on an integer code to one of many unrelated actions, casting the stored object to
 * whatever type that code expects. A code and object that don't match fail with ClassCastException
 * at the cast. Code 6 runs drainQueue, which pulls tasks from a QueueRunner until none is left.
 * Code 23 runs refreshTables, which calls checkUpdatedTables inside a transaction and then passes
 * the resulting ids to every registered observer. Code 22 reposts the same instance on each
 * animation frame until its scroll stops. Any code outside 0 to 28 sets a thread-local flag on the
 * calling thread.
 */
package app.tasks

import app.ads.InterstitialAdController

import arch.EntryIterator

import callbacks.ErrorCallback
import callbacks.EventCallback
import callbacks.ResultCallback

import compat.ViewCompatStore

import completions.TaskCompletion

import concurrent.QueueRunner

import config.RealtimeFetcher

import consumers.ActionConsumer

import continuations.TaskContinuation

import drag.DragHelper

import drawables.ToggleDrawable

import emptyset.EmptySetHolder

import entries.EntryFactory

import events.EmptyEvent

import handlers.ErrorHandler
import handlers.EventHandler
import handlers.ResultHandler

import ignite.IgniteConnection

import installations.InstallationsClient

import listeners.ErrorListener
import listeners.EventListener
import listeners.ResultListener

import loaders.LoaderClient

import logging.AppPreferences

import refs.TrackedReference

import setbuilder.IdSetBuilder

import sets.SetBuilding

import sheet.SheetSettler

import sqlite.OpenHelper

import androidx.sqlite.db.SimpleSQLiteQuery
import statements.ThreadFlagHolder

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.t0_2
import androidx.core.widget.h_2
import androidx.room.q_2
import androidx.room.s_2
import androidx.viewpager.widget.j
import androidx.work.Worker

import com.bumptech.glide.m_2
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.smaato.sdk.core.remoteconfig.publisher.b_2
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler

import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable that performs one of several actions on [runnable], chosen by [actionTypeToPerform].
 */
class TaskRunner(
    val runnable: Any,
    val actionTypeToPerform: Int
) : Runnable {

    /**
     * The view argument is never read; the controller becomes the target with code 14, which
     * clears its secondary list.
     */
    constructor(view: View, controller: InterstitialAdController) : this(controller, 14)

    /** Runs ready tasks until none is left, logging timings when FINE logging is enabled. */
    private fun drainQueue() {
        // The loop ends only when awaitTaskToRun yields null, which makes the synchronized
        // expression fall through to return.
        while (true) {
            val runner = runnable as QueueRunner
            // The runner's monitor is held only while a task is picked, not while it runs, so
            // other threads can use the runner during runTask.
            val task = synchronized(runner) {
                runner.awaitTaskToRun()
            } ?: return
            // A task handed out here must have a queue; a null one throws NullPointerException.
            val queue = task.queue!!
            val loggable = QueueRunner.logger.isLoggable(Level.FINE)
            // startNs stays -1 when FINE logging is off, and it is only subtracted from when
            // loggable is true, so the -1 never reaches a log line.
            val startNs = if (loggable) {
                val now = System.nanoTime()
                AppPreferences.log(task, queue, "starting")
                now
            } else {
                -1L
            }
            try {
                QueueRunner.runTask(runner, task)
            } catch (e: Throwable) {
                // Rethrowing ends the loop on this thread while the re-posted runner keeps
                // draining; the finally still logs how long the failed run took.
                try {
                    // Hand the drain loop to a new thread before propagating the failure
                    (runner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggable) {
                        AppPreferences.log(
                            task, queue,
                            "failed a run in " + AppPreferences.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
            }
            // Reached only when runTask returns normally, because the catch always rethrows.
            if (loggable) {
                AppPreferences.log(
                    task, queue,
                    "finished run in " + AppPreferences.formatDuration(System.nanoTime() - startNs)
                )
            }
        }
    }

    /** Reads the invalidated table ids and notifies the registered observers. */
    private fun refreshTables() {
        val tracker = runnable as s_2
        // The close lock covers every database step below and is released in the outer finally,
        // including after each early return, before any observer is called.
        val lock = tracker.a.`getCloseLock$room_runtime_release`()
        lock.lock()
        val invalidatedIds: Set<Int> = try {
            if (!tracker.c()) {
                return
            }
            // compareAndSet clears the flag atomically, so when several runners race, only one
            // gets past it; a false result means the flag was already false.
            if (!tracker.f.compareAndSet(true, false)) {
                return
            }
            if (tracker.a.inTransaction()) {
                return
            }
            val database = (tracker.a.openHelper as OpenHelper).writableDatabase()
            database.beginTransaction()
            try {
                // markSuccessful runs only after checkUpdatedTables returns, so if the read or the
                // update throws, endTransaction rolls the transaction back.
                checkUpdatedTables().also { database.markSuccessful() }
            } finally {
                database.endTransaction()
            }
        } catch (e: IllegalStateException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            EmptySetHolder.empty
        } catch (e: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            EmptySetHolder.empty
        } finally {
            lock.unlock()
        }
        // Observers are called after the close lock is released, each with the same id set, while
        // the map's own monitor is held during iteration.
        if (invalidatedIds.isNotEmpty()) {
            synchronized(tracker.k) {
                val iterator = tracker.k.iterator() as EntryIterator
                while (iterator.hasNext()) {
                    ((iterator.next() as Map.Entry<*, *>).value as q_2).a(invalidatedIds)
                }
            }
        }
    }

    /**
     * Reads column 0 of every log row with invalidated = 1 into a set and runs statement h only if
     * the set is non-empty. For example, rows with ids 2 and 5 give a set holding 2 and 5, and h
     * runs once; no rows means h does not run. It is called inside the transaction that
     * refreshTables opens, so the read and the update commit together.
     */
    fun checkUpdatedTables(): IdSetBuilder {
        val tracker = runnable as s_2
        val tableIds = IdSetBuilder()
        // use closes the cursor even if reading a row throws.
        tracker.a.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0))
            }
        }
        val invalidatedIds = SetBuilding.build(tableIds)
        if (!invalidatedIds.backing.isEmpty()) {
            checkNotNull(tracker.h) { "Required value was null." }
            val statement = requireNotNull(tracker.h) { "Required value was null." }
            statement.executeUpdateDelete()
        }
        return invalidatedIds
    }

    override fun run() {
        // Each branch casts runnable to its own type before doing anything.
        when (actionTypeToPerform) {
            0 -> (runnable as PendingAction).action.execute()
            1 -> {
                val connection = runnable as IgniteConnection
                synchronized(connection.lock) {
                    val intent = Intent()
                    // Binds under connection.lock, with the connection itself receiving the
                    // service callbacks; nothing is bound when context is null.
                    intent.setClassName(connection.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    connection.context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }
            }
            2 -> {
                val settler = runnable as SheetSettler
                settler.isPosted = false
                val behavior = settler.behavior as BottomSheetBehavior<*>
                val dragHelper: androidx.customview.widget.ViewDragHelper? = null
                // The drag helper is package-private in Material, so settling never continues here.
                // If the state is 2 (settling), the target state is applied directly.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.settleTo(settler.targetState)
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.state = settler.targetState
                }
            }
            3 -> {
                // Codes 3, 8 and 12 deliver an EntryFactory built with a different constant; codes
                // 4, 7 and 11 deliver an EmptyEvent; codes 5, 9 and 13 deliver null.
                val entry = EntryFactory(13)
                (runnable as ErrorCallback).deliver(entry)
            }
            4 -> {
                val event = EmptyEvent()
                (runnable as EventCallback).deliver(event)
            }
            5 -> (runnable as ResultCallback).deliver(null)
            6 -> drainQueue()
            7 -> {
                val event = EmptyEvent()
                (runnable as EventListener).deliver(event)
            }
            8 -> {
                val entry = EntryFactory(18)
                (runnable as ErrorListener).deliver(entry)
            }
            9 -> (runnable as ResultListener).deliver(null)
            10 -> (runnable as LoaderClient).onLoaderReleased()
            11 -> {
                val event = EmptyEvent()
                (runnable as EventHandler).deliver(event)
            }
            12 -> {
                val entry = EntryFactory(23)
                (runnable as ErrorHandler).deliver(entry)
            }
            13 -> (runnable as ResultHandler).deliver(null)
            14 -> ((runnable as InterstitialAdController).secondary as ArrayList<*>).clear()
            15 -> {
                val fetcher = runnable as RealtimeFetcher
                // Nothing happens when canMakeRequest returns false.
                if (fetcher.canMakeRequest()) {
                    val backoff = fetcher.metadata.backoff()
                    // While the clock is before the backoff end time, the fetch is deferred: a
                    // clock at 1000 ms with a backoff ending at 5000 ms calls scheduleRetry
                    // instead of fetching.
                    if (Date(fetcher.clock.currentTimeMillis()).before(backoff.endTime)) {
                        fetcher.scheduleRetry()
                    } else {
                        val installations = fetcher.installations as InstallationsClient
                        val idTask = installations.idTask()
                        val tokenTask = installations.tokenTask()
                        // The continuation starts only once both the id and token tasks have
                        // finished, whether they succeeded or failed, and it receives both tasks
                        // so it can read their results.
                        val bothDone = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = TaskContinuation(5, fetcher, idTask, tokenTask)
                        val executor = fetcher.executor
                        val fetchTask = bothDone.continueWithTask(executor, continuation)
                        // whenAllComplete waits for the fetch task even if it fails, then
                        // TaskCompletion handles it on the same executor.
                        Tasks.whenAllComplete(fetchTask).continueWith(executor, TaskCompletion(11, fetcher, fetchTask))
                    }
                }
            }
            16 -> {
                val worker = runnable as Worker
                try {
                    // The result, or any Throwable thrown, went to the worker's future, which is
                    // package-private in androidx.work (no public API sets it).
                    val result = worker.doWork()
                } catch (e: Throwable) {
                }
            }
            17 -> {
                val publisher = runnable as b_2
                // remove() blocks until a reference is enqueued, and each one goes to publisher.x.
                // An interruption re-sets the interrupt flag and ends this branch.
                while (true) {
                    try {
                        while (true) {
                            publisher.x((publisher.d as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            18 -> (runnable as DragHelper).setDragState(0)
            19 -> {
                val view = runnable as t0_2
                view.n = null
                view.drawableStateChanged()
            }
            20 -> {
                val autoComplete = runnable as SearchAutoComplete
                // The pending-request flag is private in appcompat, so the soft input is shown on every run.
                run {
                    (autoComplete.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(autoComplete, 0)
                }
            }
            21 -> {
                (runnable as Toolbar).showOverflowMenu()
            }
            22 -> {
                val helper = runnable as h_2
                if (helper.q) {
                    val scroller = helper.b
                    // The first run after o is set resets the start and current times to now, g to
                    // -1 and h to 0.5.
                    if (helper.o) {
                        helper.o = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = now
                        scroller.g = -1L
                        scroller.f = now
                        scroller.h = 0.5f
                    }
                    // Scrolling stops, with q cleared, once g is positive and more than i
                    // milliseconds have passed since g, or when e() returns false.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.q = false
                    } else {
                        val target = helper.d
                        if (helper.p) {
                            helper.p = false
                            val now = SystemClock.uptimeMillis()
                            // When p is set, one ACTION_CANCEL at (0, 0) is sent to the target
                            // before scrolling, and the event is recycled afterwards.
                            val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            target.onTouchEvent(event)
                            event.recycle()
                        }
                        // f is set to the current time by the reset above, so a zero here means
                        // that reset never ran.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentTime)
                        val elapsed = currentTime - scroller.f
                        // f moves forward every frame, so elapsed covers only the time since the
                        // previous step.
                        scroller.f = currentTime
                        // The factor 4·value − 4·value² is 0 at value 0 and at value 1 and peaks
                        // at 1 when value is 0.5. For example, 16 ms elapsed, value 0.5 and d of
                        // 10 give a delta of 16 · 1 · 10 = 160.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                        helper.s.scrollListBy(delta)
                        val viewMap = ViewCompatStore.viewMap
                        // Posting this same instance for the next animation frame keeps the scroll
                        // going until one of the stop conditions clears q.
                        target.postOnAnimation(this)
                    }
                }
            }
            23 -> refreshTables()
            24 -> (runnable as j).let {
                it.setScrollState(0)
                it.populate()
            }
            25 -> (runnable as m_2).let {
                it.d.e(it)
            }
            26 -> {
                // The layout must contain the end icon; !! throws if it doesn't.
                val icon = (runnable as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
                icon.performClick()
                // Jumping drawables to their current state skips any state-change animation that
                // the click would trigger.
                icon.jumpDrawablesToCurrentState()
            }
            27 -> (runnable as ToggleDrawable).let {
                it.refresh(true)
                it.invalidateSelf()
            }
            // ActionConsumer is invoked only when actionRef currently returns a non-null value.
            28 -> Objects.onNotNull(
                (runnable as RepeatableActionScheduler).actionRef.get(),
                ActionConsumer(this, 15)
            )
            else -> ((runnable as ThreadFlagHolder).flag as ThreadLocal<Boolean>).set(true)
        }
    }
}
