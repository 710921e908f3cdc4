// Stand-in for Glide's ConnectivityManager supplier of SingletonConnectivityReceiver (an anonymous class in Glide 4.16.0), as InterstitialAdController's kind 0 (debris) builds it.
package app.services;

import android.content.Context;

public class ServiceSupplier {
    public final Context context;
    public final int kind;

    public ServiceSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Object get() {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
