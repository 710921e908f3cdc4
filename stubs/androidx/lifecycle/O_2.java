// Stand-in for androidx.lifecycle ProcessLifecycleOwner internals (R8-renamed fields; debris of BackgroundRunner kind 26) (not served): only the members the app tree calls.
package androidx.lifecycle;

public class O_2 {
    public int b;
    public int c;
    public boolean d;
    public boolean f;
    public Registry h;

    public static class Registry {
        public void e(Lifecycle.Event event) {
        }
    }
}
