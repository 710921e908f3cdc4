// Stand-in for Firebase Installations' CrossProcessLock (package-private in firebase-installations, so not served): only the members the debris calls.
package app.prerequisite;

import android.content.Context;

public class ProcessLock {
    public static ProcessLock acquire(Context context) {
        return null;
    }

    public void release() {
    }
}
