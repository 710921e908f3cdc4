// Stand-in for media3's ParsingLoadable.Parser (public in media3-exoplayer 1.4.1) under the name MultiTypeHolder's debris implements: parse takes the renamed SourceInputStream.
package parsers;

import android.net.Uri;
import offline.FilterableManifest;
import upstream.SourceInputStream;

public interface ManifestParser {
    FilterableManifest parse(Uri uri, SourceInputStream data);
}
