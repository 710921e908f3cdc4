// Stand-in for Firebase Crashlytics, a renamed internal that no artifact has (not served): its Logger, only the members the debris calls.
package logging;

public class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    public void debug(String message) {
    }
    public void warn(String message, Throwable error) {
    }
}
