// Stand-in for an obfuscated DivKit-internal class (debris of BackgroundRunner kind 14) (not served): only the members the app tree calls.
package E8;

public class e_2 {
    public boolean d;
    public Object a;

    public void a(Object value, boolean force) {
    }
}
