// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: an obfuscated player internal with no public counterpart in media3 1.4.1.
package A0;

public class i0_2 {
    public Object d;
    // Read by BackgroundRunner kind 12 (debris).
    public Object g;
    public Object c;
    public boolean a_5;
}
