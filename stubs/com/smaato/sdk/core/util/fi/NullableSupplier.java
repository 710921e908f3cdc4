// Stand-in for the Smaato SDK (not served): its functional interface NullableSupplier.
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
