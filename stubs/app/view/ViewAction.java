// Stand-in for androidx.core internals: AccessibilityViewCommand, used only by debris.
package app.view;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
