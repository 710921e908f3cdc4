// Stand-in for a hidden androidx.navigation internal, used only by debris: the NavController fields its internals read.
package app.lambdas;

public class NavigationController {
    public androidx.navigation.NavGraph navGraph;
    public android.content.Context context;
    public Object viewModel;

    public androidx.navigation.NavDestination currentDestination() {
        return null;
    }

    public androidx.lifecycle.Lifecycle.State hostLifecycleState() {
        return androidx.lifecycle.Lifecycle.State.INITIALIZED;
    }
}
