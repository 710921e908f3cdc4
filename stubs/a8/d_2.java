// Stand-in for an obfuscated SDK-internal class (debris of BackgroundRunner kind 23) (not served): only the members the app tree calls.
package a8;

public class d_2 {
    public static void a(d_2 target) {
    }
}
