// Stand-in for an R8-renamed androidx.fragment internal (FragmentTransition helper; debris of BackgroundRunner kind 24) (not served): only the members the app tree calls.
package androidx.fragment.app;

import java.util.ArrayList;

public class l0_2 {
    public static void a(int visibility, ArrayList<?> views) {
    }
}
