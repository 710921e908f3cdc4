// Stand-in for an obfuscated SDK-internal class (debris of BackgroundRunner kind 12) (not served): only the members the app tree calls.
package g8;

public class g_2 {
}
