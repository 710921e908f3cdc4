// Stand-in for an R8-renamed logger that two libraries share under one name (Firebase Crashlytics' Logger and a hidden androidx.work logger) (not served under this name): only the members the debris calls.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message);
        }
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
