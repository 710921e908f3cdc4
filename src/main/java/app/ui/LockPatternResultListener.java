/*
 * Forwards a completed lock pattern to the fragment's view model, first converting the cell list
 * to a string with PatternUtils.
 */
package app.ui;

import app.diagnostics.LockPatternViewModel;
import app.pattern.PatternListener;
import app.pattern.PatternUtils;

import com.telmefen.abcleaner.fragments.EnterLockPatternFragment;

import java.util.ArrayList;

public final class LockPatternResultListener extends PatternListener {
    public final EnterLockPatternFragment fragment;

    public LockPatternResultListener(EnterLockPatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPatternCompleted(ArrayList arrayList) {
        // A null list submits nothing.
        if (arrayList != null) {
            ((LockPatternViewModel) this.fragment.getViewModelLazy().getValue()).submitPattern(PatternUtils.patternToString(arrayList));
        }
    }
}
