// Stand-in for androidx.media3 (not served): Log.
package app.prerequisite;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
