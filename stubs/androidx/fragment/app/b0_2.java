// Stand-in for an obfuscated internal of androidx.fragment (FragmentManager, as R8 renamed it; the
// served library keeps these members package-private): only what DeferredFragmentAction kind 3
// (debris: FragmentManager's own back callback) touches.
package androidx.fragment.app;

public class b0_2 {
    /** The manager's own back callback state (a = enabled). */
    public final CallbackState h = new CallbackState();
    /** The activity's back dispatcher (c() = onBackPressed). */
    public final Dispatcher g = new Dispatcher();

    /** Runs the pending transactions. */
    public boolean y(boolean allowStateLoss) {
        return false;
    }

    /** Pops the back stack at once. */
    public boolean O() {
        return false;
    }

    public static class CallbackState {
        public boolean a;
    }

    public static class Dispatcher {
        public void c() {
        }
    }
}
