package app.ui;

import app.diagnostics.LockPatternViewModel;
import app.lockpattern.PatternListener;
import app.lockpattern.PatternUtils;

import com.telmefen.abcleaner.fragments.EnterLockPatternFragment;

import java.util.ArrayList;

public final class LockPatternResultListener extends PatternListener {
    public final EnterLockPatternFragment fragment;

    public LockPatternResultListener(EnterLockPatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPatternComplete(ArrayList arrayList) {
        // A null list is ignored. Otherwise the pattern is encoded and submitted to the fragment's
        // view model.
        if (arrayList != null) {
            ((LockPatternViewModel) this.fragment.viewModel.getValue()).submitPattern(PatternUtils.encode(arrayList));
        }
    }
}
