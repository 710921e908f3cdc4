// Stand-in for the Smaato SDK (not served): the OM viewability tracker, only the members the debris calls.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityTracker {
    void trackLoaded();
    void trackImpression();
    void stopTracking();
}
