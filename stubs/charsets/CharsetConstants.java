// Stand-in for media3 Charsets (renamed) (not served): used only by DelegatingCallback's debris.
package charsets;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset utf8 = Charset.forName("UTF-8");
}
