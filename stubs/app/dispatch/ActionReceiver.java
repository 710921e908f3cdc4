// Stand-in for media3's AudioBecomingNoisyManager.AudioBecomingNoisyReceiver (package-private in media3-exoplayer 1.4.1), which InterstitialAdController's kind 1 (debris) builds: each broadcast posts the listener's call to the handler.
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ActionReceiver extends BroadcastReceiver {
    private final Object owner;
    private final Handler handler;
    private final ReceiverListener listener;

    public ActionReceiver(Object owner, Handler handler, ReceiverListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.post(listener::onReceive);
    }
}
