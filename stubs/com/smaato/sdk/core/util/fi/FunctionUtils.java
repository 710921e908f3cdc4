// Stand-in for the Smaato SDK (not served): FunctionUtils, only the obfuscated static the debris calls.
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    public static void b(Object value) {
    }
}
