// Stand-in for a hidden androidx.navigation internal, used only by debris: NavBackStackEntry.create.
package app.backstack;

public class EntryFactory {
    public static Object create(android.content.Context context, androidx.navigation.NavDestination destination, android.os.Bundle args, androidx.lifecycle.Lifecycle.State state, Object viewModel) {
        return null;
    }
}
