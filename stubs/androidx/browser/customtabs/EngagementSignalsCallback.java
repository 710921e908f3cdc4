// Stand-in for androidx.browser (not served): EngagementSignalsCallback.
package androidx.browser.customtabs;

import android.os.Bundle;

public interface EngagementSignalsCallback {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras);

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);

    void onSessionEnded(boolean didUserInteract, Bundle extras);
}
