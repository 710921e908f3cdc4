// Stand-in for Smaato SDK Objects (not served): only the members the app tree calls.
package com.smaato.sdk.core.util;

public class Objects {
    public static void onNotNull(Object value, Object consumer) {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
