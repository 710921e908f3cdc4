// Stand-in for Digital Turbine Ignite's service connection (not served).
package ignite;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Both connection callbacks here are empty, so binding to the service never changes these fields.
 */
public class IgniteConnection implements ServiceConnection {
    public final Object lock = new Object();
    public String servicePackage;
    public Context context;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
