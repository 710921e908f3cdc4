// Stand-in for DivKit (not served): an obfuscated two-argument observer.
package G8;

public class h0_2 {
    public Object invoke(Object first, Object second) {
        return null;
    }
}
