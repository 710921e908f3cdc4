// Stand-in for the Smaato SDK (not served): its functional interface Supplier.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
