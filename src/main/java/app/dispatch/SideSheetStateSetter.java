/*
 * Acts either as a player-listener event reporting a media item transition or as an accessibility
 * command that moves a side sheet to a target state. The first field holds a MediaItem or a
 * SideSheetBehavior, depending on the role it was built for. The int is then the transition reason
 * or the target sheet state.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewParent;

import androidx.media3.common.MediaItem;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateSetter implements androidx.media3.common.util.ListenerSet.Event, androidx.core.view.accessibility.AccessibilityViewCommand {
    public final Object mediaItemOrSheet;
    public final int state;

    public SideSheetStateSetter(Object mediaItemOrSheet, int state) {
        this.mediaItemOrSheet = mediaItemOrSheet;
        this.state = state;
    }

    @Override
    public void invoke(Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onMediaItemTransition((MediaItem) this.mediaItemOrSheet, this.state);
    }

    @Override
    public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.mediaItemOrSheet;
        int targetState = this.state;
        // States 1 and 2 are refused with an IllegalArgumentException whose message names DRAGGING
        // or SETTLING. Only other states reach the sheet.
        if (targetState == 1 || targetState == 2) {
            throw new IllegalArgumentException(com.mbridge.msdk.advanced.manager.e_2.k(new StringBuilder("STATE_"),
                    targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = sideSheetBehavior.p;
        // When the behavior's reference still holds a view, the change goes through the runnable.
        // Otherwise the state is passed straight to r.
        if (reference != null && reference.get() != null) {
            View sheetView = (View) sideSheetBehavior.p.get();
            A0.c_2 runnable = new A0.c_2(sideSheetBehavior, targetState, 2);
            ViewParent parent = sheetView.getParent();
            // Wait for the pending layout pass before settling, if the sheet is attached.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = U.W_2.a;
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(runnable);
                    return true;
                }
            }
            // Reached when no layout is pending, the parent is null, or the view is detached.
            runnable.run();
        } else {
            sideSheetBehavior.r(targetState);
        }
        return true;
    }
}
