// Stand-in for media3 Mp4WebvttDecoder internals (renamed): the SDK level (not served): used only by DelegatingCallback's debris.
package mediautil;

public final class Platform {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
