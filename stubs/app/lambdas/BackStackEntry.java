// Stand-in for a hidden androidx.navigation internal, used only by debris: a back-stack entry's destination and arguments.
package app.lambdas;

public class BackStackEntry {
    public Object destination;

    public android.os.Bundle arguments() {
        return null;
    }
}
