// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
package app.session;

import app.memo.MemoizingSupplier;

public class SessionHolder {
    public final MemoizingSupplier supplier;
    public final Object callback;

    public SessionHolder(MemoizingSupplier supplier, Object callback) {
        this.supplier = supplier;
        this.callback = callback;
    }

    public void onIoError() {
    }
}
