// Stand-in for Smaato SDK AppBackgroundAwareHandler (not served): only the members the app tree calls.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void c(AppBackgroundAwareHandler target) {
    }
}
