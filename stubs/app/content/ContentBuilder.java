// Stand-in for androidx.core internals: ContentInfoCompat.BuilderCompat, used only by debris.
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}
