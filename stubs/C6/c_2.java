// Stand-in for an obfuscated Smaato SDK consumer (debris of BackgroundRunner kind 10) (not served): only the members the app tree calls.
package C6;

public class c_2 {
    public c_2(Object target, int kind) {
    }
}
