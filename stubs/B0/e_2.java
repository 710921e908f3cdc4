// Stand-in for an obfuscated SDK-internal event (debris of BackgroundRunner kind 4) (not served): only the members the app tree calls.
package B0;

public class e_2 {
    public e_2(Object eventInfo) {
    }
}
