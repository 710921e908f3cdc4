// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): its Logger as debris calls it (an instance field and isLoggable, which the real Logger keeps private).
package logging;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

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
