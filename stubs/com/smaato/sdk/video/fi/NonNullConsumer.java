// Stand-in for the Smaato SDK (not served): its video module's NonNullConsumer, used only by debris.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
