// Stand-in for the Smaato SDK (not served): the process lifecycle owner, only its listener interface.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    public interface Listener {
        void onFirstActivityStarted();
        void onLastActivityStopped();
    }
}
