// Stand-in for AppLovin SDK AppLovinFullscreenActivity (its R8 accessor a) (not served): only the members the app tree calls.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity target) {
    }
}
