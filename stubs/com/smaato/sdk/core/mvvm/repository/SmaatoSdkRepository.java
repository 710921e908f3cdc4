// Stand-in for the Smaato SDK (not served): the SDK repository, only the obfuscated statics the debris calls.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static void a(Consumer consumer) {
    }
    public static void f(Consumer consumer) {
    }
    public static void j(Consumer consumer) {
    }
    public static void h(SmaatoSdkRepository repository, String value, Consumer consumer) {
    }
}
