// Stand-in for a renamed DivKit internal (not served): the view pool (PseudoViewPool).
package views;

import android.view.View;

public interface ViewRegistry {
    View getViewByTag(String tag);

    void putEntry(String tag, ViewProvider provider, int flags);
}
