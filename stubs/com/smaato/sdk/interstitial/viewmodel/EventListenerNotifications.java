// Stand-in for the Smaato SDK (not served): only the obfuscated static the debris calls.
package com.smaato.sdk.interstitial.viewmodel;

public class EventListenerNotifications {
    public static void c(com.smaato.sdk.interstitial.EventListener listener, EventListenerNotifications notifications, Throwable error) {
    }
}
