// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (not public) (not served): used only by DelegatingCallback's debris.
package menu;

public class CascadingMenuInfo {
    public Object menu;
}
