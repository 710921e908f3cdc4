// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
package app.memo;

import app.services.ServiceSupplier;

public class MemoizingSupplier {
    private final ServiceSupplier supplier;
    private Object value;

    public MemoizingSupplier(ServiceSupplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
