// Stand-in for Glide's memoizing supplier (GlideSuppliers.memorize), as InterstitialAdController's kind 0 (debris) builds it: asks its supplier once and keeps the value.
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
