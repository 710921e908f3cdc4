// Stand-in for the Smaato SDK (not served): the SDK view model, only the obfuscated statics the debris calls.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    public static void d(Consumer consumer) {
    }
    public static void f(Consumer consumer) {
    }
}
