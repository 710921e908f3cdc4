// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a consumer (not served): used only by DelegatingCallback's debris.
package mediautil;

public interface ValueConsumer {
    void accept(Object value);
}
