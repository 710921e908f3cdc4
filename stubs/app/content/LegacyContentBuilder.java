// Stand-in for androidx.core internals: ContentInfoCompat.BuilderCompatImpl, used only by debris.
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        // Returns null; the library builds a ContentInfoCompat.
        return null;
    }
}
