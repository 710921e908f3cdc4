// Stand-in for a hidden androidx.navigation internal, used only by debris: the NavController fields NavHostFragment's set-up writes.
package app.lambdas;

public class NavigatorHolder {
    public final android.content.Context context;
    public final androidx.navigation.NavigatorProvider navigatorProvider = new androidx.navigation.NavigatorProvider();
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.LifecycleObserver lifecycleObserver = new androidx.lifecycle.LifecycleObserver() {
    };
    public Object viewModel;
    public final java.util.List<Object> backQueue = new java.util.ArrayList<>();
    public android.os.Bundle navigatorStateToRestore;
    public android.os.Parcelable[] backStackToRestore;
    public final java.util.Map<String, kotlin.collections.ArrayDeque<app.navstate.NavBackStackEntryState>> backStackStates = new java.util.HashMap<>();
    public final java.util.Map<Integer, String> backStackMap = new java.util.HashMap<>();
    public boolean deepLinkHandled;
    public final kotlin.Lazy<Object> navInflater;

    public NavigatorHolder(android.content.Context context) {
        this.context = context;
        this.navInflater = kotlin.LazyKt.lazy(() -> new androidx.navigation.NavInflater(context, navigatorProvider));
    }

    /**
     * Does nothing in this stub; NavController's setGraph installs the graph and, on first set-up,
     * navigates to its start destination with these arguments.
     */
    public void setGraph(androidx.navigation.NavGraph graph, android.os.Bundle startDestinationArgs) {
    }
}
