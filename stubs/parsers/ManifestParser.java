// Stand-in for media3's ParsingLoadable.Parser, renamed (media3-exoplayer is not on this build's class path).
package parsers;

import android.net.Uri;
import offline.FilterableManifest;
import upstream.SourceInputStream;

public interface ManifestParser {
    FilterableManifest parse(Uri uri, SourceInputStream data);
}
