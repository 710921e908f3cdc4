// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): an obfuscated player internal holding a Handler.
package A0;

public class i0_2 {
    public Object d;
    // Read by BackgroundRunner kind 12 (debris).
    public Object g;
    public Object c;
    public boolean a_5;
}
