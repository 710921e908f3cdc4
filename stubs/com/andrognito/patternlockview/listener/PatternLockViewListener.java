// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): the listener a
// PatternLockView tells about a pattern being drawn.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    /** The user touched the first dot. */
    void onStarted();

    /** The drawn pattern grew; progressPattern holds the dots so far, in order. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The user lifted the finger; pattern holds the dots drawn, in order. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern was cleared. */
    void onCleared();
}
