// Stand-in for an obfuscated SDK-internal class (debris of BackgroundRunner kind 13) (not served): only the members the app tree calls.
package R5;

public class c_2 {
    public void y() {
    }
}
