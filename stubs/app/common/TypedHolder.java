// Stand-in for androidx.core internals (not used by the app): ContentInfoCompat builder on API 31+ / InputContentInfo holder.
package app.common;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import app.content.ContentBuilder;

public class TypedHolder implements ContentBuilder {
    public Object value;

    public TypedHolder(ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return null;
    }
}
