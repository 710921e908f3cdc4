// Stand-in for an R8-renamed null check (not served under this name).
package checks;

public final class ProgressUtils {
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
