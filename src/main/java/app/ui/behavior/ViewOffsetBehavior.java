/*
 * Lays out a CoordinatorLayout child and then reapplies a vertical offset through a
 * ViewOffsetHelper. On each layout, onLayoutChild creates the helper on the first call and records
 * the view's new top and left. It then lets the helper update offsets and applies any
 * pendingOffset once before clearing it.
 */
package app.ui.behavior;

import ui.ViewOffsetHelper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int i) {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        // Layout runs first so getTop and getLeft below reflect the freshly laid-out position.
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            ViewOffsetHelper helper = new ViewOffsetHelper(0);
            helper.view = view;
            this.offsetHelper = helper;
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View view2 = (View) viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view2.getTop();
        viewOffsetHelper.layoutLeft = view2.getLeft();
        this.offsetHelper.updateOffsets();
        int i2 = this.pendingOffset;
        // Zero means nothing is pending. The helper is only touched when its offsetTop differs,
        // which avoids a redundant update.
        if (i2 != 0) {
            ViewOffsetHelper helper2 = this.offsetHelper;
            if (helper2.offsetTop != i2) {
                helper2.offsetTop = i2;
                helper2.updateOffsets();
            }
            // Cleared so the pending offset is applied on one layout only.
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Default layout delegates to CoordinatorLayout, and subclasses may override it to position
     * the child differently.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }
}
