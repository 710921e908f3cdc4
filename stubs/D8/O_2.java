// Stand-in for DivKit (not served): an obfuscated closeable subscription.
package D8;

public class O_2 {
    public O_2(int kind, Object entry, Object observer) {
    }

    public void close() {
    }
}
