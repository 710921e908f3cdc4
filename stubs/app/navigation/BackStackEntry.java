// Stand-in for an unidentified SDK back-stack entry, used only by debris.
package app.navigation;

public class BackStackEntry {
    public Object viewModel;
    public Object host;
}
