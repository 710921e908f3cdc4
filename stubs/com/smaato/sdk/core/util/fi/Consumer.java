// Stand-in for the Smaato SDK (not served): its functional interface Consumer, used only by debris.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
