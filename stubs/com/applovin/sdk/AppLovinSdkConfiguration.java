// Stand-in for the AppLovin SDK (not served): the configuration the SDK reports after init.
package com.applovin.sdk;

import java.util.Locale;

public final class AppLovinSdkConfiguration {
    /** The device's country (ISO 3166 alpha-2), as the SDK reports it. */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
