// Stand-in for the AppLovin SDK (its real AAR disables itself here: androidx.browser is not served): the postback listener, only as a type.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
