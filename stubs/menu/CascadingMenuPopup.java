// Stand-in for AppCompat's CascadingMenuPopup (not public) (not served): used only by DelegatingCallback's debris.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingMenuPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<Object> showingMenus = new ArrayList<>();
}
