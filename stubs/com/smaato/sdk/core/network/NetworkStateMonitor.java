// Stand-in for the Smaato SDK (not served): NetworkStateMonitor, used only by debris.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void a(NetworkStateMonitor monitor) {
    }
}
