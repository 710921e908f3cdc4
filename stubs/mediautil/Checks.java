// Stand-in for media3 Mp4WebvttDecoder internals (renamed): argument checks (not served): used only by DelegatingCallback's debris.
package mediautil;

public final class Checks {
    public static void checkArgument(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
