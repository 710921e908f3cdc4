// Stand-in for androidx.media3 (not served): an obfuscated player internal holding a Handler.
package A0;

public class i0_2 {
    public Object d;
    // Read by BackgroundRunner kind 12 (debris).
    public Object g;
    public Object c;
    public boolean a_5;
}
