// Stand-in for DivKit (not served): its error reporter.
package app.reporting;

public class AppPreferences {
    public static void reportError(android.view.View view, Throwable error) {
    }
}
