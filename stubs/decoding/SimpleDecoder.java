// Stand-in for media3's SimpleDecoder, renamed, with its decode step public (private in the real artifact).
package decoding;

public abstract class SimpleDecoder {
    public abstract boolean decode() throws InterruptedException;
}
