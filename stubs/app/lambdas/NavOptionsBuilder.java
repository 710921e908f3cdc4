// Stand-in for a hidden androidx.navigation internal, used only by debris: NavOptionsBuilder with its inner NavOptions.Builder.
package app.lambdas;

public class NavOptionsBuilder {
    public final Options builder = new Options();
    public int popUpToId = -1;
    public boolean inclusive;

    public static class Options {
        public int enterAnim = -1;
        public int exitAnim = -1;
        public int popEnterAnim = -1;
        public int popExitAnim = -1;
    }
}
