// Stand-in for Smaato SDK AppBackgroundAwareScheduler (not served): only the members the app tree calls.
package com.smaato.sdk.core.util.appbackground;

public class AppBackgroundAwareScheduler {
    public static void a(AppBackgroundAwareScheduler target) {
    }
}
