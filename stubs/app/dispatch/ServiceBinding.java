// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): the service connection of the async loader.
package app.dispatch;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinding implements ServiceConnection {
    public Object helper;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
