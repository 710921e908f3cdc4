// Stand-in for the OpenCV Android SDK's AsyncServiceHelper (not served; inlined in the app under this name):
// the state of a bind to the OpenCV Manager app.
package app.services;

import android.content.Context;
import android.content.ServiceConnection;
import org.opencv.android.LoaderCallbackInterface;

public class OpenCvServiceHelper {
    public ServiceConnection connection;
    public String version;
    public LoaderCallbackInterface callback;
    public Context context;

    public OpenCvServiceHelper(int kind) {
    }

    /** No OpenCV Manager install can be offered here, so the loader is told initialisation failed. */
    public static void installService(Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
    }
}
