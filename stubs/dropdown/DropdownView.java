// Stand-in for a DivKit-style dropdown view of an ad SDK (renamed, debris of ClickDispatcher kind 21) (not served): only the members the app tree calls.
package dropdown;

import android.widget.ListPopupWindow;

public class DropdownView {
    public Object action;
    public ListPopupWindow popup;
}
