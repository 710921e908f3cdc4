// Stand-in for the Smaato SDK (not served): ConnectionStatusWatcher, used only by debris.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
