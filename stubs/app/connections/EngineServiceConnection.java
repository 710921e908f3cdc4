// Stand-in for the ServiceConnection inside the OpenCV Android SDK's AsyncServiceHelper (not served).
package app.connections;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.services.OpenCvServiceHelper;
import org.opencv.android.LoaderCallbackInterface;

/** The OpenCV engine's binder interface is not available here: a connection reports failure and unbinds. */
public class EngineServiceConnection implements ServiceConnection {
    private final OpenCvServiceHelper helper;

    public EngineServiceConnection(OpenCvServiceHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        helper.callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        helper.context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
