// Stand-in for an obfuscated SDK-internal string queue persisted to SharedPreferences (debris of BackgroundRunner kinds 12 and 18) (not served): only the members the app tree calls.
package y9;

public class h_2 {
    public Object c;
    public Object d;
    public Object f;
    public Object g;
}
