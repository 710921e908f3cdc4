// Stand-in for renamed internals (not served under this name): Firebase Crashlytics' Logger and a hidden androidx.work logger, both used only by debris.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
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

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
