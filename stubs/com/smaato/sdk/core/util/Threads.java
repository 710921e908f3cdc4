// Stand-in for the Smaato SDK (not served): its thread helpers, only the statics the debris calls.
package com.smaato.sdk.core.util;

public class Threads {
    public static void d(java.util.concurrent.atomic.AtomicReference reference, com.smaato.sdk.core.util.fi.NullableSupplier supplier, java.util.concurrent.CountDownLatch latch) {
    }

    public static void b(java.util.concurrent.atomic.AtomicReference reference, com.smaato.sdk.core.util.fi.Supplier supplier, java.util.concurrent.atomic.AtomicBoolean done) {
    }
}
