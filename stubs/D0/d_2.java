// Stand-in for an obfuscated SDK-internal callback (debris of BackgroundRunner kind 8) (not served): only the members the app tree calls.
package D0;

public class d_2 {
    public void b(Object value) {
    }
}
