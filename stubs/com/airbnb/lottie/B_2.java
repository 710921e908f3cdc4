// Stand-in for Lottie LottieTask internals (R8-renamed fields; debris of BackgroundRunner kind 27) (not served): only the members the app tree calls.
package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public class B_2 {
    public final Set<Object> a = new LinkedHashSet<>();
    public Result d;

    public void c(Throwable error) {
    }

    public static class Result {
        public Object a;
        public Throwable b;
    }
}
