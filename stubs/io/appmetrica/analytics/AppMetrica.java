// Stand-in for AppMetrica (io.appmetrica.analytics:analytics, not served): keeps the activation
// and logs the reported events; nothing is sent anywhere.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";
    private static volatile AppMetricaConfig config;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "event " + eventName + " " + attributes);
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        Log.d(TAG, "ad revenue " + adRevenue.adRevenue + " " + adRevenue.currency);
    }
}
