// Stand-in for androidx.media3 (not served): Log.
package app.logging;

import android.util.Log;

public final class AppLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
