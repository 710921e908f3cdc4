// Stand-in for view helpers of an ad SDK (renamed, debris of ClickDispatcher kind 21) (not served): only the members the app tree calls.
package viewutils;

import dropdown.DropdownView;

public class ViewExtensions {
    public static void applyAction(DropdownView view, Object action) {
    }
}
