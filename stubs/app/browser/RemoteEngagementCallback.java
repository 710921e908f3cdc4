// Stand-in for androidx.browser internals (not served): IEngagementSignalsCallback.
package app.browser;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Unlike the AIDL interface, lacks IInterface.
 */
public interface RemoteEngagementCallback {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) throws RemoteException;

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) throws RemoteException;

    void onSessionEnded(boolean didUserInteract, Bundle extras) throws RemoteException;
}
