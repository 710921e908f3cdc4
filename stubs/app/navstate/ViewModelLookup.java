// Stand-in for a hidden androidx.navigation internal, used only by debris: NavControllerViewModel.getInstance.
package app.navstate;

public class ViewModelLookup {
    public static Object forStore(androidx.lifecycle.ViewModelStore store) {
        return null;
    }
}
