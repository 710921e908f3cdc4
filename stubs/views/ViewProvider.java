// Stand-in for a renamed DivKit internal (not served): a view factory of the view pool.
package views;

import android.view.View;

public interface ViewProvider {
    View createView();
}
