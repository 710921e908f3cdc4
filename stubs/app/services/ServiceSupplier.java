// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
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
