// Stand-in for DivKit (not served): a value check, used only by debris.
package app.checks;

public class ValueChecks {
    public static void ensureLoaded(Object value) {
    }
}
