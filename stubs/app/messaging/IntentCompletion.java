// Stand-in for Firebase Messaging internals (not served), used only by debris.
package app.messaging;

import android.content.Intent;

public final class IntentCompletion {
    public static void finish(Intent intent) {
    }
}
