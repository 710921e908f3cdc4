// Stand-in for an obfuscated SDK-internal event dispatcher (debris of BackgroundRunner kind 4) (not served): only the members the app tree calls.
package B0;

public class h_2 {
    public Handle h;

    public Object a() {
        return null;
    }

    public void k(Object eventInfo, int eventId, Object event) {
    }

    public static class Handle {
        public void d() {
        }
    }
}
