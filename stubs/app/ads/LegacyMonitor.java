// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
package app.ads;

import android.content.Context;

import app.memo.MemoizingSupplier;

public class LegacyMonitor {
    public final Context context;
    public final MemoizingSupplier supplier;
    public final ControllerCallback callback;

    public LegacyMonitor(Context context, MemoizingSupplier supplier, ControllerCallback callback) {
        this.context = context;
        this.supplier = supplier;
        this.callback = callback;
    }
}
