// Stand-in for an obfuscated AppMetrica location internal (not served), used only by debris.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 self, LocationManager locationManager) {
        return null;
    }
}
