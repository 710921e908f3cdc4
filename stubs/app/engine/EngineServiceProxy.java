// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): the OpenCV engine AIDL proxy.
package app.engine;

import android.os.RemoteException;

public class EngineServiceProxy implements EngineService {
    public boolean isInstalled(String version) throws RemoteException {
        return false;
    }
}
