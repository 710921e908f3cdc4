/*
 * Tracks a vertical touch drag on a CoordinatorLayout child, following one active pointer.
 * onInterceptTouchEvent loads the touch slop on demand. It starts intercepting once a move during
 * a drag travels further than that slop. onTouchEvent keeps the pointer and y position current and
 * resets drag state on cancel, and on up when no velocity tracker exists. The two methods share
 * dragging, activePointerId, lastTouchY and velocityTracker, and -1 means no active pointer.
 */
package app.ui.behavior;

import support.Strings;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TouchDragBehavior extends ViewOffsetBehavior {
    public boolean dragging;
    public int activePointerId;
    public int lastTouchY;
    /**
     * A negative value makes onInterceptTouchEvent load the system's scaled touch slop before use.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public TouchDragBehavior() {}

    public TouchDragBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        VelocityTracker velocityTracker;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. Example: with lastTouchY 100 and slop 8, a y of 110 moves 10
        // and intercepts, storing 110, while a y of 105 does not.
        if (motionEvent.getActionMasked() == 2 && this.dragging) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(i);
            // If the tracked pointer is not in this event, the event is not intercepted.
            if (findPointerIndex != -1) {
                int y = (int) motionEvent.getY(findPointerIndex);
                if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                    this.lastTouchY = y;
                    return true;
                }
            } else {
                return false;
            }
        }
        // Action 0 is ACTION_DOWN, which clears the tracked pointer.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            motionEvent.getX();
            motionEvent.getY();
            Strings.checkView(view);
            throw null;
        } else if ((velocityTracker = this.velocityTracker) != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Replacement index used when a pointer lifts: 1 by default, and 0 when the lifted pointer
        // is not at index 0.
        int pointerIndex = 1;
        handled: {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    // A move without the tracked pointer is ignored and reports no handling.
                    if (findPointerIndex == -1) {
                        return false;
                    }
                    this.lastTouchY = (int) motionEvent.getY(findPointerIndex);
                    Strings.validateView(view);
                    throw null;
                }
                // Action 3 (cancel) falls through to the reset below. Action 6 (pointer up)
                // reselects the pointer, and anything else skips the reset.
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        break handled;
                    }
                    // A secondary pointer went up: continue tracking with the other pointer.
                    if (motionEvent.getActionIndex() != 0) {
                        pointerIndex = 0;
                    }
                    this.activePointerId = motionEvent.getPointerId(pointerIndex);
                    // Adding 0.5 rounds positive coordinates to the nearest pixel, so 99.6 becomes
                    // 100.
                    this.lastTouchY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
                    break handled;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                    // Units of 1000 make the velocity pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    Strings.validateView(view);
                    throw null;
                }
            }
            // The reset ends the drag and forgets the pointer. The recycled tracker is nulled so
            // it is never used again.
            this.dragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        // After reselection or other actions, the event still goes to any live tracker. The result
        // reports whether a drag is in progress.
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(motionEvent);
        }
        return this.dragging;
    }
}
