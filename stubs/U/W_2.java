// Stand-in for an obfuscated androidx.core internal (ViewCompat's property-animator map, R8-renamed), used only by debris.
package U;

public class W_2 {
    public static java.util.WeakHashMap a = new java.util.WeakHashMap();
}
