// Stand-in for an obfuscated SDK-internal countdown tracker (debris of BackgroundRunner kind 15) (not served): only the members the app tree calls.
package G0;

public class f_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;

    public void a() {
    }

    public void b(Throwable error) {
    }
}
