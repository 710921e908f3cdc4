// Stand-in for a hidden androidx.navigation internal, used only by debris: a Navigator's default navigate and its state.
package app.lambdas;

public class NavActionHandler {
    public androidx.navigation.NavDestination navigate(androidx.navigation.NavDestination destination, android.os.Bundle args, Object options) {
        return null;
    }

    public State state() {
        return new State();
    }

    public static class State {
        public NavigationController navController;
    }
}
