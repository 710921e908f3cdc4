// Stand-in for OkHttp's TaskLogger helpers, renamed (not served under this name).
package logging;

public final class AppPreferences {
    public static void log(Object task, Object queue, String message) {
    }

    public static String formatDuration(long ns) {
        return ns / 1_000_000 + " ms";
    }
}
