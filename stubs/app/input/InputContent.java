// Stand-in for androidx.core internals: InputContentInfoCompat, used only by debris.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContent {
    public void requestPermission() {
    }

    public Object getInputContentInfo() {
        return null;
    }

    /**
     * Null here; the library returns the wrapped content's own description.
     */
    public ClipDescription getDescription() {
        return null;
    }

    public Uri getContentUri() {
        return null;
    }

    public Uri getLinkUri() {
        return null;
    }
}
