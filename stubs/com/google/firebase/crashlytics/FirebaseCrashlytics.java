// Stand-in for Firebase Crashlytics (not served): only the members the app calls.
package com.google.firebase.crashlytics;

/** No crash reports leave the device here: recorded exceptions are dropped. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
