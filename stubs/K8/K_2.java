// Stand-in for DivKit (not served): an obfuscated touch-intercept listener singleton.
package K8;

public class K_2 {
    public static final K_2 a = new K_2();
}
