// Stand-in for the Smaato SDK (not served): the DI layer MvvmCommonInterface, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.mvvm.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class MvvmCommonInterface {
    public static void f(DiRegistry registry) {
    }
}
